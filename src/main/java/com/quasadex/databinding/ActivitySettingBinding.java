/*
 * Typed holder for the settings layout's nineteen bound views: five Buttons, six RelativeLayouts,
 * four ScrollViews and four TextViews. The static inflate overloads all end in
 * ViewDataBinding.inflateInternal with R.layout.activity_setting. bind wraps a view already
 * inflated from that layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.quasadex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quasadex.R;

/**
 * Holds one final reference per view with an id in R.layout.activity_setting. Every field is set
 * once in the constructor and never reassigned.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final Button about;

  @NonNull
  public final Button contactInfo;

  /**
   * One of six RelativeLayout fields. Within each group of same-typed fields, only constructor
   * position decides which view each field receives.
   */
  @NonNull
  public final RelativeLayout layoutContactInfo;

  @NonNull
  public final RelativeLayout layoutabout;

  @NonNull
  public final RelativeLayout layoutoptOut;

  @NonNull
  public final RelativeLayout layoutparentalcontrol;

  @NonNull
  public final RelativeLayout layoutprivacypolicy;

  @NonNull
  public final RelativeLayout layouttermofuses;

  @NonNull
  public final Button optOut;

  @NonNull
  public final Button privacypolicy;

  @NonNull
  public final ScrollView scrollPrivacy;

  @NonNull
  public final ScrollView scrollTerms;

  @NonNull
  public final ScrollView scrollopt;

  @NonNull
  public final ScrollView scroolContactInfo;

  @NonNull
  public final Button termsofuses;

  @NonNull
  public final TextView textContactInfo;

  @NonNull
  public final TextView textOpt;

  @NonNull
  public final TextView textPrivacyPolicy;

  @NonNull
  public final TextView textTermOfUse;

  /**
   * Parameter order must match the positional casts in ActivitySettingBindingImpl.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button about, Button contactInfo, RelativeLayout layoutContactInfo,
      RelativeLayout layoutabout, RelativeLayout layoutoptOut, RelativeLayout layoutparentalcontrol,
      RelativeLayout layoutprivacypolicy, RelativeLayout layouttermofuses, Button optOut,
      Button privacypolicy, ScrollView scrollPrivacy, ScrollView scrollTerms, ScrollView scrollopt,
      ScrollView scroolContactInfo, Button termsofuses, TextView textContactInfo, TextView textOpt,
      TextView textPrivacyPolicy, TextView textTermOfUse) {
    // _localFieldCount goes unchanged to ViewDataBinding. The view arguments are matched by
    // position only: the five Button parameters share one type, so swapping about and contactInfo
    // at the call site still compiles but binds each field to the other's view. The same holds for
    // the RelativeLayout, ScrollView and TextView groups.
    super(_bindingComponent, _root, _localFieldCount);
    this.about = about;
    this.contactInfo = contactInfo;
    this.layoutContactInfo = layoutContactInfo;
    this.layoutabout = layoutabout;
    this.layoutoptOut = layoutoptOut;
    this.layoutparentalcontrol = layoutparentalcontrol;
    this.layoutprivacypolicy = layoutprivacypolicy;
    this.layouttermofuses = layouttermofuses;
    this.optOut = optOut;
    this.privacypolicy = privacypolicy;
    this.scrollPrivacy = scrollPrivacy;
    this.scrollTerms = scrollTerms;
    this.scrollopt = scrollopt;
    this.scroolContactInfo = scroolContactInfo;
    this.termsofuses = termsofuses;
    this.textContactInfo = textContactInfo;
    this.textOpt = textOpt;
    this.textPrivacyPolicy = textPrivacyPolicy;
    this.textTermOfUse = textTermOfUse;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters; with
    // true, the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads reach inflateInternal here or in the no-root overload below. They
    // differ only in root, attachToRoot and the component they pass.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view stays detached and its root layout parameters are not
    // resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to inflate(inflater, null, false, component).
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    // Meant only for a view inflated from R.layout.activity_setting, since the cast in the
    // overload below assumes that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
