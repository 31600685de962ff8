/*
 * Adds the main fragment under its path to the map that Router builds once. With no parameter-type
 * map, Router.getFragment stores every argument for this route as a string.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zm.king.HwMainFragment;

import java.util.Map;

/**
 * Registers the main screen's route of group "module_hw".
 */
public class ARouter$$Group$$module_hw implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/module_hw/index", RouteMeta.build(RouteType.FRAGMENT, HwMainFragment.class, "/module_hw/index", "module_hw", null, -1, -2147483648));
  }
}
