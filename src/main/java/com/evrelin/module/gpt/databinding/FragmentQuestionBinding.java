/*
 * Binds the six child views of fragment_question under a LinearLayout root: two TextViews, a
 * MyTitleBar, an EditText and two RecyclerViews. inflate builds the view tree from the layout and
 * delegates to bind. bind checks each id in turn and constructs the binding only once every view
 * has been found. Because the constructor is private, bind is the only path to an instance, so
 * every public field is non-null.
 */
package com.evrelin.module.gpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * View binding of layout fragment_question.xml (written in the form of the generated ones).
 */
public final class FragmentQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnSend is a TextView, not a Button, so only TextView methods are reachable through this field
   * without a cast.
   */
  @NonNull
  public final TextView btnSend;

  @NonNull
  public final MyTitleBar ctTitle;

  @NonNull
  public final EditText etQuestion;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final RecyclerView rvTemplate;

  @NonNull
  public final TextView textCreate;

  private FragmentQuestionBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSend, @NonNull MyTitleBar ctTitle, @NonNull EditText etQuestion, @NonNull RecyclerView rvChat, @NonNull RecyclerView rvTemplate, @NonNull TextView textCreate) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.ctTitle = ctTitle;
    this.etQuestion = etQuestion;
    this.rvChat = rvChat;
    this.rvTemplate = rvTemplate;
    this.textCreate = textCreate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so there are no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and the parent, when given, only shapes the root's layout params.
    // Attaching is left to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, starting with btn_send, and the first one that returns null
    // breaks out, so later ids are never searched. With btn_send and ct_title present but
    // et_question missing, id holds R.id.et_question when the block exits.
    missingId: {
      id = R.id.btn_send;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.ct_title;
      MyTitleBar ctTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctTitle == null) {
        break missingId;
      }

      id = R.id.et_question;
      EditText etQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.rv_template;
      RecyclerView rvTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rvTemplate == null) {
        break missingId;
      }

      id = R.id.text_create;
      TextView textCreate = ViewBindings.findChildViewById(rootView, id);
      if (textCreate == null) {
        break missingId;
      }

      // The cast assumes the root view is a LinearLayout; another root type throws
      // ClassCastException here.
      return new FragmentQuestionBinding((LinearLayout) rootView, btnSend, ctTitle, etQuestion, rvChat, rvTemplate, textCreate);
    }
    // This is reached only after a break. The NullPointerException carries the resolved resource
    // name of the missing id, not the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
