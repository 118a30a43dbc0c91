/*
 * Binds the privacy-and-permission layout: two scroll views and eight text views are resolved once
 * and kept in final fields beside a LinearLayout root. inflate builds the tree and passes its root
 * to bind; bind resolves all ten children in a fixed order and either returns a complete binding
 * or throws, naming the first id it could not find. Fields are public and final, so callers read
 * and style the views but cannot swap them.
 */
package com.evrelin.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.fit.R;

/**
 * Binds activity_privacy_permission: the privacy page (agreement text, cancel and agree buttons), then the permission page and its 'got it' button.
 */
public final class ActivityPrivacyPermissionBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to LinearLayout when constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both scroll views are required and bound together; nothing in this class shows or hides either
   * one.
   */
  @NonNull
  public final ScrollView privacyScrollview;

  @NonNull
  public final TextView agreeContent;

  @NonNull
  public final ScrollView permissionScrollview;

  @NonNull
  public final TextView personContent;

  @NonNull
  public final TextView sportContent;

  @NonNull
  public final TextView healthContent;

  @NonNull
  public final TextView conventionalContent;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView ture;

  @NonNull
  public final TextView tvKnow;

  private ActivityPrivacyPermissionBinding(@NonNull LinearLayout rootView, @NonNull ScrollView privacyScrollview, @NonNull TextView agreeContent, @NonNull ScrollView permissionScrollview, @NonNull TextView personContent, @NonNull TextView sportContent, @NonNull TextView healthContent, @NonNull TextView conventionalContent, @NonNull TextView cancel, @NonNull TextView ture, @NonNull TextView tvKnow) {
    this.rootView = rootView;
    this.privacyScrollview = privacyScrollview;
    this.agreeContent = agreeContent;
    this.permissionScrollview = permissionScrollview;
    this.personContent = personContent;
    this.sportContent = sportContent;
    this.healthContent = healthContent;
    this.conventionalContent = conventionalContent;
    this.cancel = cancel;
    this.ture = ture;
    this.tvKnow = tvKnow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given for layout params only; attaching is left to the check below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_privacy_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPermissionBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the failure path after it can still read the id that
    // missed.
    int id;
    missingId: {
      // Ten lookups, each breaking out on null; the order here decides which id is reported when
      // several are missing, e.g. agree_content before tv_know.
      id = R.id.privacy_scrollview;
      ScrollView privacyScrollview = ViewBindings.findChildViewById(rootView, id);
      if (privacyScrollview == null) {
        break missingId;
      }

      id = R.id.agree_content;
      TextView agreeContent = ViewBindings.findChildViewById(rootView, id);
      if (agreeContent == null) {
        break missingId;
      }

      id = R.id.permission_scrollview;
      ScrollView permissionScrollview = ViewBindings.findChildViewById(rootView, id);
      if (permissionScrollview == null) {
        break missingId;
      }

      id = R.id.person_content;
      TextView personContent = ViewBindings.findChildViewById(rootView, id);
      if (personContent == null) {
        break missingId;
      }

      id = R.id.sport_content;
      TextView sportContent = ViewBindings.findChildViewById(rootView, id);
      if (sportContent == null) {
        break missingId;
      }

      id = R.id.health_content;
      TextView healthContent = ViewBindings.findChildViewById(rootView, id);
      if (healthContent == null) {
        break missingId;
      }

      id = R.id.conventional_content;
      TextView conventionalContent = ViewBindings.findChildViewById(rootView, id);
      if (conventionalContent == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ture;
      TextView ture = ViewBindings.findChildViewById(rootView, id);
      if (ture == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      // All ten were found; the cast throws ClassCastException if the layout's top element is not
      // a LinearLayout.
      return new ActivityPrivacyPermissionBinding((LinearLayout) rootView, privacyScrollview, agreeContent, permissionScrollview, personContent, sportContent, healthContent, conventionalContent, cancel, ture, tvKnow);
    }
    // The int id becomes its full resource name, so the NullPointerException message ends with
    // something like id/privacy_scrollview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
