/*
 * Fills a caller-supplied map with three fragment routes of the module_flavor group, keyed by
 * their paths; loadInto only puts entries, so calling it again overwrites the same three keys.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zm.king.HwDarenFragment;
import com.zm.king.HwHomeFragment;
import com.zm.king.HwLiteratureFragment;

import java.util.Map;

public class ARouter$$Group$$module_flavor implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The double-brace map is an anonymous HashMap subclass whose initializer records one
    // parameter, currentId, with code 3.
    atlas.put("/module_flavor/daren", RouteMeta.build(RouteType.FRAGMENT, HwDarenFragment.class, "/module_flavor/daren", "module_flavor", new java.util.HashMap<String, Integer>(){{put("currentId", 3); }}, -1, -2147483648));
    // Passes null rather than a map, declaring no parameters for this route.
    atlas.put("/module_flavor/home", RouteMeta.build(RouteType.FRAGMENT, HwHomeFragment.class, "/module_flavor/home", "module_flavor", null, -1, -2147483648));
    atlas.put("/module_flavor/literature", RouteMeta.build(RouteType.FRAGMENT, HwLiteratureFragment.class, "/module_flavor/literature", "module_flavor", new java.util.HashMap<String, Integer>(){{put("currentId", 3); }}, -1, -2147483648));
  }
}
