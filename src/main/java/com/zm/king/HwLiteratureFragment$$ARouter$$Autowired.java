package com.zm.king;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Injects the @Autowired fields of HwLiteratureFragment from its arguments.
 */
public class HwLiteratureFragment$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    HwLiteratureFragment substitute = (HwLiteratureFragment)target;
    substitute.literatureId = substitute.getArguments().getInt("currentId", substitute.literatureId);
  }
}
