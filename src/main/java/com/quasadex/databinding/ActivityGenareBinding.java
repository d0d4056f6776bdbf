/*
 * Holds direct references to the eighteen views of the activity_genare layout and offers static
 * factories that create the holder. The inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, while bind wraps a view that already exists. Overloads without
 * a component pass DataBindingUtil's default component on to the deprecated overloads that take
 * one. A subclass supplies the views through the protected constructor, and the fields cannot
 * change after that.
 */
package com.quasadex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;

import com.quasadex.R;

public abstract class ActivityGenareBinding extends ViewDataBinding {
  /**
   * Each view field is final and is assigned once in the constructor; the annotation promises
   * callers a non-null view.
   */
  @NonNull
  public final ImageView btnGenCaption;

  @NonNull
  public final Button btnabout;

  @NonNull
  public final Button btnmovie;

  @NonNull
  public final RelativeLayout categorylayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView gcount;

  @NonNull
  public final HorizontalGridView horizontalgridview;

  @NonNull
  public final ImageButton imgfav;

  @NonNull
  public final ImageButton imgsearch;

  @NonNull
  public final LinearLayout layoutGen;

  @NonNull
  public final LinearLayout more;

  @NonNull
  public final RelativeLayout progress;

  @NonNull
  public final LinearLayout relfull;

  @NonNull
  public final TextView textHomeGenre;

  @NonNull
  public final TextView textHomeRetting;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtHomeduration;

  @NonNull
  public final TextView txtHomeyear;

  /**
   * The subclass must pass the views in exactly this parameter order, because each argument is
   * stored into the field of the same name; _localFieldCount is the number of observable fields
   * the binding tracks.
   */
  protected ActivityGenareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnGenCaption, Button btnabout, Button btnmovie, RelativeLayout categorylayout,
      TextView description, TextView gcount, HorizontalGridView horizontalgridview,
      ImageButton imgfav, ImageButton imgsearch, LinearLayout layoutGen, LinearLayout more,
      RelativeLayout progress, LinearLayout relfull, TextView textHomeGenre,
      TextView textHomeRetting, TextView title, TextView txtHomeduration, TextView txtHomeyear) {
    // The superclass constructor runs first and records the root view and component before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGenCaption = btnGenCaption;
    this.btnabout = btnabout;
    this.btnmovie = btnmovie;
    this.categorylayout = categorylayout;
    this.description = description;
    this.gcount = gcount;
    this.horizontalgridview = horizontalgridview;
    this.imgfav = imgfav;
    this.imgsearch = imgsearch;
    this.layoutGen = layoutGen;
    this.more = more;
    this.progress = progress;
    this.relfull = relfull;
    this.textHomeGenre = textHomeGenre;
    this.textHomeRetting = textHomeRetting;
    this.title = title;
    this.txtHomeduration = txtHomeduration;
    this.txtHomeyear = txtHomeyear;
  }

  @NonNull
  public static ActivityGenareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component is null unless the app has set one, so most callers get
    // no custom component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGenareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters, and a null root is allowed.
    return ViewDataBinding.<ActivityGenareBinding>inflateInternal(inflater, R.layout.activity_genare, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGenareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root element gets no layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGenareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag mean the caller must add the returned binding's root
    // view to a hierarchy itself.
    return ViewDataBinding.<ActivityGenareBinding>inflateInternal(inflater, R.layout.activity_genare, null, false, component);
  }

  /**
   * For a view tree that is already inflated; nothing new is inflated, the existing views are
   * wired into a binding.
   */
  public static ActivityGenareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGenareBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a general ViewDataBinding, which is cast here to this layout's
    // binding type.
    return (ActivityGenareBinding)bind(component, view, R.layout.activity_genare);
  }
}
