/*
 * Binds one for-you card item: a MaterialCardView root with a call-to-action button, a type icon,
 * a rounded content image, a title and a description. inflate creates a detached tree and hands it
 * to bind, which looks up seven ids in a fixed order and builds the binding only when all of them
 * are present. The first absent id stops the lookups and becomes the exception message.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class ForYouListItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final Button btnCta;

  @NonNull
  public final ImageView ivCardType;

  @NonNull
  public final RoundedImageView ivContent;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvDescription;

  /**
   * Takes the guideline and title section as well but keeps only the root and five views as
   * fields, so those two only matter in that bind requires them to be in the layout.
   */
  public ForYouListItemBinding(@NonNull MaterialCardView rootView, @NonNull Button btnCta,
      @NonNull Guideline guideline, @NonNull ImageView ivCardType,
      @NonNull RoundedImageView ivContent, @NonNull LinearLayout titleSection,
      @NonNull TextView tvCardTitle, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.btnCta = btnCta;
    this.ivCardType = ivCardType;
    this.ivContent = ivContent;
    this.tvCardTitle = tvCardTitle;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ForYouListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.for_you_list_item, null, false));
  }

  @NonNull
  public static ForYouListItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_cta;
      Button btnCta = rootView.findViewById(id);
      if (btnCta == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_card_type;
      ImageView ivCardType = rootView.findViewById(id);
      if (ivCardType == null) {
        break missingId;
      }

      id = R.id.iv_content;
      RoundedImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.title_section;
      LinearLayout titleSection = rootView.findViewById(id);
      if (titleSection == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView tvCardTitle = rootView.findViewById(id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      // The cast to MaterialCardView happens only after all seven lookups succeed, so a wrong root
      // type surfaces as ClassCastException rather than as the missing-view message.
      return new ForYouListItemBinding((MaterialCardView) rootView, btnCta, guideline, ivCardType,
          ivContent, titleSection, tvCardTitle, tvDescription);
    }
    // Example: if btn_cta, guideline and iv_card_type are found but iv_content is not, id still
    // holds R.id.iv_content here, so the message ends with the resource name for id/iv_content and
    // the later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
