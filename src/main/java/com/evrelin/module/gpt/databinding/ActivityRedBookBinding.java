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
 * View binding of layout activity_red_book.xml (written in the form of the generated ones).
 */
public final class ActivityRedBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewGptEditBinding viewRedBookEdit;

  private ActivityRedBookBinding(@NonNull LinearLayout rootView, @NonNull ViewGptEditBinding viewRedBookEdit) {
    this.rootView = rootView;
    this.viewRedBookEdit = viewRedBookEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_red_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.view_red_book_edit;
      View viewRedBookEdit = ViewBindings.findChildViewById(rootView, id);
      if (viewRedBookEdit == null) {
        break missingId;
      }
      ViewGptEditBinding binding_viewRedBookEdit = ViewGptEditBinding.bind(viewRedBookEdit);

      return new ActivityRedBookBinding((LinearLayout) rootView, binding_viewRedBookEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
