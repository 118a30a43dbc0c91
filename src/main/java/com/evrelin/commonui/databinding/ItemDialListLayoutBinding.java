/*
 * Binds a LinearLayout list row holding a clickable container, a nested RecyclerView and a title
 * TextView. A caller typically calls inflate with the list's parent and false, then uses the
 * fields to fill the title and give the inner list its adapter. bind finds all three children and
 * throws on the first one missing.
 */
package com.evrelin.commonui.databinding;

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

import com.evrelin.commonui.R;

/**
 * A view binding for {@link android.widget.LinearLayout} layout
 * resources named {@code item_dial_list_layout.xml}.
 *
 * Dial market section (MarketTypeDialListAdapter): type name with a more button, over the dials.
 */
public final class ItemDialListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout whatever its name suggests, so the element with ID cl_more must be a
   * LinearLayout or a subclass, or the lookup fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout clMore;

  /**
   * A RecyclerView nested inside a row of an outer list; the binding only exposes it, and setting
   * its layout manager and adapter falls to the caller.
   */
  @NonNull
  public final RecyclerView rvDial;

  @NonNull
  public final TextView tvDialTypeName;

  private ItemDialListLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clMore, @NonNull RecyclerView rvDial, @NonNull TextView tvDialTypeName) {
    this.rootView = rootView;
    this.clMore = clMore;
    this.rvDial = rvDial;
    this.tvDialTypeName = tvDialTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent such as an outer RecyclerView, passing false keeps the row detached while
    // still giving it that parent's layout parameters; the outer list attaches the row itself.
    View root = inflater.inflate(R.layout.item_dial_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order is cl_more, rv_dial, tv_dial_type_name; if only the type name is missing, the message
    // reports tv_dial_type_name after the first two lookups succeed.
    missingId: {
      id = R.id.cl_more;
      LinearLayout clMore = ViewBindings.findChildViewById(rootView, id);
      if (clMore == null) {
        break missingId;
      }

      id = R.id.rv_dial;
      RecyclerView rvDial = ViewBindings.findChildViewById(rootView, id);
      if (rvDial == null) {
        break missingId;
      }

      id = R.id.tv_dial_type_name;
      TextView tvDialTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvDialTypeName == null) {
        break missingId;
      }

      return new ItemDialListLayoutBinding((LinearLayout) rootView, clMore, rvDial, tvDialTypeName);
    }
    // The ID is turned into its resource name, for example the message ends with the
    // package-qualified name of rv_dial when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
