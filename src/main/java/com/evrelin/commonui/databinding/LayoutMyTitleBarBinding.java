/*
 * Holds typed references to the seven views of the title bar layout under a RelativeLayout root:
 * the back image, two menu frames with their icons, the menu text and the title. inflate creates
 * the tree and hands it to bind. bind finds each child once by id and fails on the first one
 * absent, so a returned binding has every field set. Callers keep the returned object and read its
 * public fields instead of calling findViewById.
 */
package com.evrelin.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.R;

/**
 * A view binding for {@link android.widget.RelativeLayout} layout
 * resources named {@code layout_my_title_bar.xml}.
 *
 * Inflated by MyTitleBar into itself: back button, centred title, menu text, and two menu icons each
 * inside a clickable frame.
 */
public final class LayoutMyTitleBarBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final FrameLayout layoutMenuExpand;

  @NonNull
  public final FrameLayout layoutMenuImg;

  @NonNull
  public final ImageView menuImg;

  @NonNull
  public final ImageView menuImgExpand;

  @NonNull
  public final TextView menuText;

  @NonNull
  public final TextView title;

  private LayoutMyTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backImg, @NonNull FrameLayout layoutMenuExpand, @NonNull FrameLayout layoutMenuImg, @NonNull ImageView menuImg, @NonNull ImageView menuImgExpand, @NonNull TextView menuText, @NonNull TextView title) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.layoutMenuExpand = layoutMenuExpand;
    this.layoutMenuImg = layoutMenuImg;
    this.menuImg = menuImg;
    this.menuImgExpand = menuImgExpand;
    this.menuText = menuText;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root tag's layout attributes are not turned into layout params, so the
   * caller supplies params when adding the view.
   */
  @NonNull
  public static LayoutMyTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is only ever done by the addView below, never by the inflater.
    View root = inflater.inflate(R.layout.layout_my_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyTitleBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order of the fields, from back_img to title. id always holds the one
    // being tried, which the code after the block reports.
    missingId: {
      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.layout_menu_expand;
      FrameLayout layoutMenuExpand = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuExpand == null) {
        break missingId;
      }

      id = R.id.layout_menu_img;
      FrameLayout layoutMenuImg = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuImg == null) {
        break missingId;
      }

      id = R.id.menu_img;
      ImageView menuImg = ViewBindings.findChildViewById(rootView, id);
      if (menuImg == null) {
        break missingId;
      }

      id = R.id.menu_img_expand;
      ImageView menuImgExpand = ViewBindings.findChildViewById(rootView, id);
      if (menuImgExpand == null) {
        break missingId;
      }

      id = R.id.menu_text;
      TextView menuText = ViewBindings.findChildViewById(rootView, id);
      if (menuText == null) {
        break missingId;
      }

      // title is the last required child; reaching the constructor means all seven were found.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutMyTitleBarBinding((RelativeLayout) rootView, backImg, layoutMenuExpand, layoutMenuImg, menuImg, menuImgExpand, menuText, title);
    }
    // Reached only through a break, so id is the missing view's id. For example, if menu_text is
    // absent, the message ends with id/menu_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
