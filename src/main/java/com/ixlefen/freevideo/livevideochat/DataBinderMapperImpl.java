/*
 * Maps five layout resource ids to their generated binding classes and builds the binding for an
 * inflated root view after checking that view's tag. a() adds the androidx base-adapters mapper as
 * a further mapper, b() handles single root views, and c() handles arrays of roots.
 */
package com.ixlefen.freevideo.livevideochat;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding.BottomAdBindingImpl;
import app.databinding.CallActivityBindingImpl;
import app.databinding.CallOverlayBindingImpl;
import app.databinding.ProfileBindingImpl;
import app.databinding.StartBindingImpl;

import b.k.b_2;
import b.k.c_2;

import com.ixlefen.freevideochat.livechat.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends b_2 {
  /**
   * Values 1 to 5 select a switch case below. SparseIntArray.get returns 0 for an absent key, so
   * the "> 0" checks treat any other layout id as not handled here.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_connecting, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gender, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.temp, 5);
  }

  @Override
  public List<b_2> a() {
    ArrayList<b_2> result = new ArrayList<b_2>(1);
    // Returns exactly one extra mapper, the base-adapters one from androidx data binding.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding b(c_2 bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: R.layout.activity_gender maps to 3. A root tagged "layout/activity_gender_0" yields
    // a ProfileBindingImpl, and any other tag throws IllegalArgumentException.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts and classes pair as follows: activity_call with CallActivityBindingImpl,
      // activity_connecting with BottomAdBindingImpl, activity_gender with ProfileBindingImpl,
      // activity_main with StartBindingImpl and temp with CallOverlayBindingImpl. The tag must be
      // exactly "layout/<name>_0".
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_call_0".equals(tag)) {
            return new CallActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_call is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_connecting_0".equals(tag)) {
            return new BottomAdBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_connecting is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_gender_0".equals(tag)) {
            return new ProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_gender is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_main_0".equals(tag)) {
            return new StartBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/temp_0".equals(tag)) {
            return new CallOverlayBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for temp is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the lookup.
    return null;
  }

  @Override
  public ViewDataBinding c(c_2 bindingComponent, View[] views, int layoutId) {
    // Only the first view's tag is checked, and every path that does not throw returns null, so
    // none of these layouts gets a binding from multiple root views.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
