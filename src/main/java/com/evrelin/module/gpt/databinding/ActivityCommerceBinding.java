package com.evrelin.module.gpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evrelin.module.gpt.R;

/**
 * View binding of layout activity_commerce.xml (written in the form of the generated ones).
 */
public final class ActivityCommerceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewGptEditBinding viewCommerceEdit;

  private ActivityCommerceBinding(@NonNull LinearLayout rootView, @NonNull ViewGptEditBinding viewCommerceEdit) {
    this.rootView = rootView;
    this.viewCommerceEdit = viewCommerceEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommerceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommerceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_commerce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommerceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.view_commerce_edit;
      View viewCommerceEdit = ViewBindings.findChildViewById(rootView, id);
      if (viewCommerceEdit == null) {
        break missingId;
      }
      ViewGptEditBinding binding_viewCommerceEdit = ViewGptEditBinding.bind(viewCommerceEdit);

      return new ActivityCommerceBinding((LinearLayout) rootView, binding_viewCommerceEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
