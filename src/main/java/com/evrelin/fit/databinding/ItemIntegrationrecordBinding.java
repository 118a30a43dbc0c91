/*
 * Binds the item_integrationrecord layout, exposing a LinearLayout root and three required text
 * views looked up in the order tv_date, tv_num, tv_task. Both inflate overloads end in bind. bind
 * checks each id in turn and either builds the binding through the private constructor or throws a
 * NullPointerException naming the first absent view.
 */
package com.evrelin.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.fit.R;

@SuppressWarnings("ALL")
public final class ItemIntegrationrecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTask;

  private ItemIntegrationrecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvNum, @NonNull TextView tvTask) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvNum = tvNum;
    this.tvTask = tvTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntegrationrecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntegrationrecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; passing the parent only gives the root matching layout
    // parameters. Attaching happens on the next lines if requested, and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_integrationrecord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntegrationrecordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up and is reported if that view is missing.
    int id;
    // Control leaves this block early only through break, and id then names the view that was not
    // found.
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Checked only after tv_date was found, so a layout missing both views reports tv_date.
      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_task;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new ItemIntegrationrecordBinding((LinearLayout) rootView, tvDate, tvNum, tvTask);
    }
    // Converts the id into its resource name for the message, for example one ending in id/tv_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
