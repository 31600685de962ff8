package com.zm.king;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Injects the @Autowired fields of HwDarenFragment from its arguments.
 */
public class HwDarenFragment$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    HwDarenFragment substitute = (HwDarenFragment)target;
    substitute.currentId = substitute.getArguments().getInt("currentId", substitute.currentId);
  }
}
