/*
 * Gives typed, non-null access to the four child views of fragment_create under a LinearLayout
 * root: a MyTitleBar, two RecyclerViews and a TextView. inflate turns the layout into views and
 * passes the root to bind, and bind can also be used alone on an already inflated tree. bind
 * fetches each view by id in field order and returns a binding only when all four are found.
 * Otherwise it throws, naming the first missing id.
 */
package com.evrelin.module.gpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evrelin.commonui.MyTitleBar;
import com.evrelin.module.gpt.R;

/**
 * View binding of layout fragment_create.xml (written in the form of the generated ones).
 */
public final class FragmentCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTitleBar ctTitle;

  @NonNull
  public final RecyclerView rvCreate;

  /**
   * Despite its name, this field is a RecyclerView, and bind looks it up with that type.
   */
  @NonNull
  public final RecyclerView tagFlowLayout;

  @NonNull
  public final TextView textQt;

  private FragmentCreateBinding(@NonNull LinearLayout rootView, @NonNull MyTitleBar ctTitle, @NonNull RecyclerView rvCreate, @NonNull RecyclerView tagFlowLayout, @NonNull TextView textQt) {
    this.rootView = rootView;
    this.ctTitle = ctTitle;
    this.rvCreate = rvCreate;
    this.tagFlowLayout = tagFlowLayout;
    this.textQt = textQt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root takes no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a non-null parent only lends layout params. Attaching is
    // done by addView below, and that step requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // findChildViewById searches the views below rootView, so an id placed on the root itself
    // would not be found. A null result leaves the block with id still set to the lookup that
    // failed.
    missingId: {
      id = R.id.ct_title;
      MyTitleBar ctTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctTitle == null) {
        break missingId;
      }

      id = R.id.rv_create;
      RecyclerView rvCreate = ViewBindings.findChildViewById(rootView, id);
      if (rvCreate == null) {
        break missingId;
      }

      id = R.id.tag_flow_layout;
      RecyclerView tagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.text_qt;
      TextView textQt = ViewBindings.findChildViewById(rootView, id);
      if (textQt == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, matching the type of the rootView
      // field.
      return new FragmentCreateBinding((LinearLayout) rootView, ctTitle, rvCreate, tagFlowLayout, textQt);
    }
    // If rv_create were absent, id would hold R.id.rv_create here and the message would carry its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
