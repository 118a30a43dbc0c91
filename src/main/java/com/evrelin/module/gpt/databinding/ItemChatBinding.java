/*
 * Binds item_chat: a LinearLayout root with eleven required children, namely three ImageViews,
 * three TextViews, four LinearLayouts and one plain View. inflate inflates the layout and calls
 * bind, and bind can also attach to a view inflated elsewhere. bind walks the ids in field order.
 * It returns a binding only when all eleven are present, and otherwise throws with the name of the
 * first missing one. The private constructor stores exactly what bind found, so each public field
 * refers to a view beneath rootView.
 */
package com.evrelin.module.gpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evrelin.module.gpt.R;

/**
 * View binding of layout item_chat.xml (written in the form of the generated ones).
 */
public final class ItemChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemChatAnLayout;

  @NonNull
  public final TextView itemChatGptContent;

  @NonNull
  public final LinearLayout itemChatGptContentLayout;

  @NonNull
  public final ImageView itemChatGptHead;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are reachable here without a
   * cast.
   */
  @NonNull
  public final View itemChatGptLoading;

  @NonNull
  public final LinearLayout itemChatGptLoadingLayout;

  @NonNull
  public final TextView itemChatGptRemind;

  @NonNull
  public final TextView itemChatGptShare;

  @NonNull
  public final LinearLayout itemChatUserAgainLayout;

  @NonNull
  public final ImageView itemChatUserHead;

  @NonNull
  public final ImageView ivChatGptPlay;

  /**
   * Arguments are positional. Swapping two of the same type, such as the four LinearLayouts or the
   * three TextViews, would still compile and silently cross-wire fields, so this order must match
   * the call in bind.
   */
  private ItemChatBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemChatAnLayout, @NonNull TextView itemChatGptContent, @NonNull LinearLayout itemChatGptContentLayout, @NonNull ImageView itemChatGptHead, @NonNull View itemChatGptLoading, @NonNull LinearLayout itemChatGptLoadingLayout, @NonNull TextView itemChatGptRemind, @NonNull TextView itemChatGptShare, @NonNull LinearLayout itemChatUserAgainLayout, @NonNull ImageView itemChatUserHead, @NonNull ImageView ivChatGptPlay) {
    this.rootView = rootView;
    this.itemChatAnLayout = itemChatAnLayout;
    this.itemChatGptContent = itemChatGptContent;
    this.itemChatGptContentLayout = itemChatGptContentLayout;
    this.itemChatGptHead = itemChatGptHead;
    this.itemChatGptLoading = itemChatGptLoading;
    this.itemChatGptLoadingLayout = itemChatGptLoadingLayout;
    this.itemChatGptRemind = itemChatGptRemind;
    this.itemChatGptShare = itemChatGptShare;
    this.itemChatUserAgainLayout = itemChatUserAgainLayout;
    this.itemChatUserHead = itemChatUserHead;
    this.ivChatGptPlay = ivChatGptPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and does not attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the root receives layout params from it while attachToRoot stays
    // false. addView below runs only for callers that ask to attach, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.item_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before every lookup, so the exit path reports the lookup that failed. For
    // example, if the first seven views are present and item_chat_gpt_share is missing, the block
    // breaks with id equal to R.id.item_chat_gpt_share, and the message names it.
    missingId: {
      id = R.id.item_chat_an_layout;
      LinearLayout itemChatAnLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemChatAnLayout == null) {
        break missingId;
      }

      id = R.id.item_chat_gpt_content;
      TextView itemChatGptContent = ViewBindings.findChildViewById(rootView, id);
      if (itemChatGptContent == null) {
        break missingId;
      }

      id = R.id.item_chat_gpt_content_layout;
      LinearLayout itemChatGptContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemChatGptContentLayout == null) {
        break missingId;
      }

      id = R.id.item_chat_gpt_head;
      ImageView itemChatGptHead = ViewBindings.findChildViewById(rootView, id);
      if (itemChatGptHead == null) {
        break missingId;
      }

      id = R.id.item_chat_gpt_loading;
      // Looked up as a plain View, matching the field type, so any view class carrying this id
      // passes the check.
      View itemChatGptLoading = ViewBindings.findChildViewById(rootView, id);
      if (itemChatGptLoading == null) {
        break missingId;
      }

      id = R.id.item_chat_gpt_loading_layout;
      LinearLayout itemChatGptLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemChatGptLoadingLayout == null) {
        break missingId;
      }

      id = R.id.item_chat_gpt_remind;
      TextView itemChatGptRemind = ViewBindings.findChildViewById(rootView, id);
      if (itemChatGptRemind == null) {
        break missingId;
      }

      id = R.id.item_chat_gpt_share;
      TextView itemChatGptShare = ViewBindings.findChildViewById(rootView, id);
      if (itemChatGptShare == null) {
        break missingId;
      }

      id = R.id.item_chat_user_again_layout;
      LinearLayout itemChatUserAgainLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemChatUserAgainLayout == null) {
        break missingId;
      }

      id = R.id.item_chat_user_head;
      ImageView itemChatUserHead = ViewBindings.findChildViewById(rootView, id);
      if (itemChatUserHead == null) {
        break missingId;
      }

      id = R.id.iv_chat_gpt_play;
      ImageView ivChatGptPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivChatGptPlay == null) {
        break missingId;
      }

      // The cast requires the item root to be a LinearLayout; any other root type throws
      // ClassCastException before a binding exists.
      return new ItemChatBinding((LinearLayout) rootView, itemChatAnLayout, itemChatGptContent, itemChatGptContentLayout, itemChatGptHead, itemChatGptLoading, itemChatGptLoadingLayout, itemChatGptRemind, itemChatGptShare, itemChatUserAgainLayout, itemChatUserHead, ivChatGptPlay);
    }
    // getResourceName resolves the failing numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
