/*
 * Connects the activity_onboarding_setup layout to typed fields, so callers reach its views
 * without doing their own lookups. inflate builds the view tree from that layout and hands it to
 * bind. bind looks up each required child by id in a fixed order, wraps the toolbar child in its
 * own ToolbarBinding, and only then runs the constructor. If a required id is absent, bind stops
 * at the first one and throws a NullPointerException naming it, so a binding returned by bind has
 * every field set.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.shared.views.CellView;
import com.mivirel.orbitsmarthome.shared.views.TestingViewCell;

import androidx.viewbinding.ViewBinding;

import me.relex.circleindicator.CircleIndicator;

/**
 * The constructor checks nothing and stores whatever references it receives, nulls included, so
 * only bind guarantees a complete instance.
 */
public final class ActivityOnboardingSetupBinding implements ViewBinding {
  public final RelativeLayout root;

  public final Button nextButton;

  public final ImageView onboardingImage;

  public final TextView onboardingZoneConnect;

  public final LinearLayout onboardingZoneImageHolder;

  public final EditText onboardingZoneName;

  public final LinearLayout onboardingZoneNameHolder;

  public final ViewPager onboardingZonePager;

  public final ConstraintLayout onboardingZonePagerHolder;

  public final CircleIndicator onboardingZonePagerIndicator;

  public final RecyclerView onboardingZoneSmartRecycler;

  public final CellView onboardingZoneTestingButton;

  public final TestingViewCell onboardingZoneTestingCell;

  public final RelativeLayout onboardingZoneTestingHolder;

  public final TextView onboardingZoneTestingText;

  /**
   * Holds a nested binding rather than a raw view, so the toolbar's own children are reached
   * through that object.
   */
  public final ToolbarBinding onboardingZoneToolbar;

  public final CellView onboardingZoneTroubleshootButton;

  /**
   * Takes the root followed by eighteen views in the same order bind finds them. zoneFrame and
   * zoneSelectText are accepted but no field keeps them; they matter only because bind requires
   * them to exist.
   */
  public ActivityOnboardingSetupBinding(RelativeLayout root, Button nextButton,
      ImageView onboardingImage, TextView zoneConnectText,
      FrameLayout zoneFrame, LinearLayout zoneImageHolder,
      EditText zoneNameEdit, LinearLayout zoneNameHolder,
      ViewPager zonePager, ConstraintLayout zonePagerHolder,
      CircleIndicator zonePagerIndicator, TextView zoneSelectText,
      RecyclerView zoneSmartRecycler, CellView zoneTestingButton,
      TestingViewCell zoneTestingCell, RelativeLayout zoneTestingHolder,
      TextView zoneTestingText, ToolbarBinding zoneToolbar,
      CellView zoneTroubleshootButton) {
    this.root = root;
    this.nextButton = nextButton;
    this.onboardingImage = onboardingImage;
    this.onboardingZoneConnect = zoneConnectText;
    this.onboardingZoneImageHolder = zoneImageHolder;
    this.onboardingZoneName = zoneNameEdit;
    this.onboardingZoneNameHolder = zoneNameHolder;
    this.onboardingZonePager = zonePager;
    this.onboardingZonePagerHolder = zonePagerHolder;
    this.onboardingZonePagerIndicator = zonePagerIndicator;
    this.onboardingZoneSmartRecycler = zoneSmartRecycler;
    this.onboardingZoneTestingButton = zoneTestingButton;
    this.onboardingZoneTestingCell = zoneTestingCell;
    this.onboardingZoneTestingHolder = zoneTestingHolder;
    this.onboardingZoneTestingText = zoneTestingText;
    this.onboardingZoneToolbar = zoneToolbar;
    this.onboardingZoneTroubleshootButton = zoneTroubleshootButton;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and without attaching, so the root comes back detached and gets no
   * layout parameters from a parent; the caller must place it, for example through setContentView.
   */
  public static ActivityOnboardingSetupBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_onboarding_setup, null, false));
  }

  /**
   * rootView must be non-null: a null value fails at the first findViewById call with a plain
   * NullPointerException, before any message is built.
   */
  public static ActivityOnboardingSetupBinding bind(View rootView) {
    // Declared outside the labeled block so that its last value survives a break and tells the
    // error path which lookup failed.
    int id;
    // Every failed lookup breaks out of this block, so reaching the return at its end means all
    // eighteen views were found.
    missingId: {
      // id is set just before each lookup, so when a null check fires it names the view that was
      // being searched for.
      id = R.id.next_button;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.onboarding_image;
      ImageView onboardingImage = rootView.findViewById(id);
      if (onboardingImage == null) {
        break missingId;
      }

      id = R.id.onboarding_zone_connect;
      TextView zoneConnectText = rootView.findViewById(id);
      if (zoneConnectText == null) {
        break missingId;
      }

      id = R.id.onboarding_zone_frame;
      FrameLayout zoneFrame = rootView.findViewById(id);
      if (zoneFrame == null) {
        break missingId;
      }

      id = R.id.onboarding_zone_image_holder;
      LinearLayout zoneImageHolder = rootView.findViewById(id);
      if (zoneImageHolder == null) {
        break missingId;
      }

      id = R.id.onboarding_zone_name;
      EditText zoneNameEdit = rootView.findViewById(id);
      if (zoneNameEdit == null) {
        break missingId;
      }

      id = R.id.onboarding_zone_name_holder;
      LinearLayout zoneNameHolder = rootView.findViewById(id);
      if (zoneNameHolder == null) {
        break missingId;
      }

      id = R.id.onboarding_zone_pager;
      ViewPager zonePager = rootView.findViewById(id);
      if (zonePager == null) {
        break missingId;
      }

      id = R.id.onboarding_zone_pager_holder;
      ConstraintLayout zonePagerHolder = rootView.findViewById(id);
      if (zonePagerHolder == null) {
        break missingId;
      }

      id = R.id.onboarding_zone_pager_indicator;
      CircleIndicator zonePagerIndicator = rootView.findViewById(id);
      if (zonePagerIndicator == null) {
        break missingId;
      }

      id = R.id.onboarding_zone_select_text;
      TextView zoneSelectText = rootView.findViewById(id);
      if (zoneSelectText == null) {
        break missingId;
      }

      id = R.id.onboarding_zone_smart_recycler;
      RecyclerView zoneSmartRecycler = rootView.findViewById(id);
      if (zoneSmartRecycler == null) {
        break missingId;
      }

      id = R.id.onboarding_zone_testing_button;
      CellView zoneTestingButton = rootView.findViewById(id);
      if (zoneTestingButton == null) {
        break missingId;
      }

      id = R.id.onboarding_zone_testing_cell;
      TestingViewCell zoneTestingCell = rootView.findViewById(id);
      if (zoneTestingCell == null) {
        break missingId;
      }

      id = R.id.onboarding_zone_testing_holder;
      RelativeLayout zoneTestingHolder = rootView.findViewById(id);
      if (zoneTestingHolder == null) {
        break missingId;
      }

      id = R.id.onboarding_zone_testing_text;
      TextView zoneTestingText = rootView.findViewById(id);
      if (zoneTestingText == null) {
        break missingId;
      }

      id = R.id.onboarding_zone_toolbar;
      // Fetched as a plain View because it is converted into a ToolbarBinding below rather than
      // stored directly.
      View zoneToolbar = rootView.findViewById(id);
      if (zoneToolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view is confirmed present; any exception thrown by
      // ToolbarBinding.bind is not caught here and leaves this method.
      ToolbarBinding binding_zoneToolbar = ToolbarBinding.bind(zoneToolbar);

      id = R.id.onboarding_zone_troubleshoot_button;
      CellView zoneTroubleshootButton = rootView.findViewById(id);
      if (zoneTroubleshootButton == null) {
        break missingId;
      }

      // The RelativeLayout cast is reached only after every lookup succeeds, so a root of another
      // type throws ClassCastException rather than the missing-id error.
      return new ActivityOnboardingSetupBinding((RelativeLayout) rootView, nextButton,
          onboardingImage, zoneConnectText, zoneFrame, zoneImageHolder, zoneNameEdit,
          zoneNameHolder, zonePager, zonePagerHolder, zonePagerIndicator, zoneSelectText,
          zoneSmartRecycler, zoneTestingButton, zoneTestingCell, zoneTestingHolder, zoneTestingText,
          binding_zoneToolbar, zoneTroubleshootButton);
    }
    // Turns the numeric id into its resource name. For example, if onboarding_zone_pager is
    // absent, id still holds R.id.onboarding_zone_pager, and the message ends with a name of the
    // form package:id/onboarding_zone_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
