// Written as the view binding generator writes it for layout fragment_hw_main.
package com.zm.module_hw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.zm.module_hw.R;

public final class FragmentHwMainBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flHwMain;

  @NonNull
  public final RadioGroup rgTabs;

  private FragmentHwMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flHwMain,
      @NonNull RadioGroup rgTabs) {
    this.rootView = rootView;
    this.flHwMain = flHwMain;
    this.rgTabs = rgTabs;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHwMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false still applies the parent's layout params, and
    // bind gets the layout's own root. addView then attaches it, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_hw_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHwMainBinding bind(@NonNull View rootView) {
    int id;
    // id holds the view being looked up, so after a break it names the first missing one. flHwMain
    // is checked before rgTabs.
    missingId: {
      id = R.id.flHwMain;
      FrameLayout flHwMain = rootView.findViewById(id);
      if (flHwMain == null) {
        break missingId;
      }

      id = R.id.rgTabs;
      RadioGroup rgTabs = rootView.findViewById(id);
      if (rgTabs == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws.
      return new FragmentHwMainBinding((LinearLayout) rootView, flHwMain, rgTabs);
    }
    // The message gives the resource name of the missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
