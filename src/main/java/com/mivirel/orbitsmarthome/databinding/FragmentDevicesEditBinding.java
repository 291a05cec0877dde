/*
 * Binds the device-settings edit screen, the largest tree here. bind runs fifty id lookups under
 * the root, each nested inside the previous one in alphabetical order of id name, and constructs
 * the object only when every lookup returns a view. The first null ends the chain and the method
 * throws naming that id. One lookup finds the toolbar's root, which is wrapped through
 * BackToolbarBinding.bind partway along the chain. The constructor receives every view found, in
 * lookup order, and assigns the public final fields. inflate creates the tree from its layout,
 * detached, and passes it to bind.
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
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.shared.views.SelectableRow;

import androidx.viewbinding.ViewBinding;

public final class FragmentDevicesEditBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to LinearLayout only after all fifty lookups
   * pass, so a root of another type gets that far and then fails with ClassCastException.
   */
  private final LinearLayout rootView;

  /**
   * Typed LinearLayout and found by id connected_text, so only container and View methods are
   * available on it.
   */
  public final LinearLayout connectedText;

  public final FrameLayout deviceImageContainer;

  /**
   * Found by id device_image_view, not device_image. bind searches for each id from the root
   * independently, so it does not check how this view relates to deviceImageContainer.
   */
  public final RoundedImageView deviceImage;

  public final RelativeLayout deviceLightsEnableLayout;

  /**
   * Found by id devices_run_mode_off_auto_button_group. The buttons with ids
   * devices_run_mode_auto_button and devices_run_mode_off_button are looked up on either side of
   * it, and bind fails if any of the three is missing.
   */
  public final MaterialButtonToggleGroup runModeOffAutoButtonGroup;

  public final Spinner flumeDeviceSpinner;

  public final LinearLayout flumeLayout;

  /**
   * Found by id loc_manual_control_enable_layout. It pairs in name with lockManualControlSwitch,
   * but that switch has its own id, settings_lock_manual_control_switch, which is checked much
   * later.
   */
  public final RelativeLayout locManualControlEnableLayout;

  public final ImageView lockImage;

  public final TextView addressText;

  public final SelectableRow autoTurnOffRow;

  public final Button controlBluetoothButton;

  /**
   * Found by id settings_devices_control_button. controlBluetoothButton's id sorts just before it,
   * so the two are checked back to back.
   */
  public final Button controlButton;

  public final SelectableRow createMeshRow;

  public final TextView firmwareVersionText;

  public final TextView hardwareVersionText;

  /**
   * Found by id settings_devices_last_connected; like the other TextViews here, this class only
   * locates it and sets no text.
   */
  public final TextView lastConnectedText;

  public final TextView macText;

  public final SelectableRow moveMeshRow;

  /**
   * Found by id settings_devices_name; unlike most other fields, its name does not follow the id.
   */
  public final EditText deviceNameField;

  public final EditText notesField;

  public final SelectableRow removeRow;

  public final SelectableRow restrictionsRow;

  /**
   * Found by id settings_devices_smart_switch. It is separate from lightsEnabledSwitch and
   * lockManualControlSwitch, whose ids use the settings_ prefix without devices_.
   */
  public final SwitchMaterial smartSwitch;

  public final TextView stationsText;

  /**
   * Nested binding for the toolbar; its own views are reached through this object rather than as
   * fields here.
   */
  public final BackToolbarBinding backToolbar;

  public final SelectableRow downgradeDeviceRow;

  /**
   * Found by id settings_lights_enabled_switch. deviceLightsEnableLayout, with id
   * device_lights_enable_layout, is a separate lookup near the start of the chain.
   */
  public final SwitchMaterial lightsEnabledSwitch;

  public final SwitchMaterial lockManualControlSwitch;

  public final SelectableRow managePermissionsRow;

  /**
   * Found by id settings_manual_preset_runtime; managePermissionsRow's id,
   * settings_manage_permissions, sorts just before it.
   */
  public final SelectableRow manualPresetRuntimeRow;

  public final SelectableRow resetDeviceConnectionRow;

  public final SelectableRow updateDeviceRow;

  public final SelectableRow updateWifiSettingsRow;

  /**
   * Found by id smart_watering_enable_layout, which is distinct from smartSwitch's
   * settings_devices_smart_switch.
   */
  public final RelativeLayout smartWateringEnableLayout;

  public final RelativeLayout timerRunModeLayout;

  /**
   * Found by id weather_preferences, the last of the fifty lookups, so it is reached only when
   * every other view is present.
   */
  public final SelectableRow weatherPreferencesRow;

  /**
   * Parameters follow the lookup order in bind, and bind passes its arguments by position. Because
   * many neighbours share a type, such as the runs of SelectableRow and TextView, swapping two of
   * them still compiles and silently binds the wrong views.
   */
  public FragmentDevicesEditBinding(final LinearLayout rootView,
      final LinearLayout connectedText, final MaterialCardView deviceDetailsCard,
      final TextView deviceDetailsInfoLabel, final FrameLayout deviceImageContainer,
      final RoundedImageView deviceImage, final RelativeLayout deviceLightsEnableLayout,
      final Button devicesRunModeAutoButton,
      final MaterialButtonToggleGroup runModeOffAutoButtonGroup, final Button runModeOffButton,
      final Spinner flumeDeviceSpinner, final LinearLayout flumeLayout,
      final TextView getDirectionsText, final ImageView infoIcon, final ImageView lightsImage,
      final RelativeLayout locManualControlEnableLayout, final ImageView lockImage,
      final TextView manualLabel, final ImageView mapImage,
      final RelativeLayout mapLocationButton, final TextView addressText,
      final SelectableRow autoTurnOffRow, final Button controlBluetoothButton,
      final Button controlButton, final SelectableRow createMeshRow,
      final TextView firmwareVersionText, final TextView hardwareVersionText,
      final TextView lastConnectedText, final TextView macText, final SelectableRow moveMeshRow,
      final EditText deviceNameField, final EditText notesField, final LinearLayout notesLayout,
      final SelectableRow removeRow, final SelectableRow restrictionsRow,
      final SwitchMaterial smartSwitch, final TextView stationsText,
      final BackToolbarBinding backToolbar, final SelectableRow downgradeDeviceRow,
      final SwitchMaterial lightsEnabledSwitch, final SwitchMaterial lockManualControlSwitch,
      final SelectableRow managePermissionsRow, final SelectableRow manualPresetRuntimeRow,
      final SelectableRow resetDeviceConnectionRow, final SelectableRow updateDeviceRow,
      final SelectableRow updateWifiSettingsRow, final ImageView smartImage,
      final RelativeLayout smartWateringEnableLayout, final TextView textLabel,
      final RelativeLayout timerRunModeLayout, final SelectableRow weatherPreferencesRow) {
    // Assignment is field by field with no checks, so objects built here directly rather than
    // through bind can hold null fields.
    this.rootView = rootView;
    this.connectedText = connectedText;
    this.deviceImageContainer = deviceImageContainer;
    this.deviceImage = deviceImage;
    this.deviceLightsEnableLayout = deviceLightsEnableLayout;
    this.runModeOffAutoButtonGroup = runModeOffAutoButtonGroup;
    this.flumeDeviceSpinner = flumeDeviceSpinner;
    this.flumeLayout = flumeLayout;
    this.locManualControlEnableLayout = locManualControlEnableLayout;
    this.lockImage = lockImage;
    this.addressText = addressText;
    this.autoTurnOffRow = autoTurnOffRow;
    this.controlBluetoothButton = controlBluetoothButton;
    this.controlButton = controlButton;
    this.createMeshRow = createMeshRow;
    this.firmwareVersionText = firmwareVersionText;
    this.hardwareVersionText = hardwareVersionText;
    this.lastConnectedText = lastConnectedText;
    this.macText = macText;
    this.moveMeshRow = moveMeshRow;
    this.deviceNameField = deviceNameField;
    this.notesField = notesField;
    this.removeRow = removeRow;
    this.restrictionsRow = restrictionsRow;
    this.smartSwitch = smartSwitch;
    this.stationsText = stationsText;
    this.backToolbar = backToolbar;
    this.downgradeDeviceRow = downgradeDeviceRow;
    this.lightsEnabledSwitch = lightsEnabledSwitch;
    this.lockManualControlSwitch = lockManualControlSwitch;
    this.managePermissionsRow = managePermissionsRow;
    this.manualPresetRuntimeRow = manualPresetRuntimeRow;
    this.resetDeviceConnectionRow = resetDeviceConnectionRow;
    this.updateDeviceRow = updateDeviceRow;
    this.updateWifiSettingsRow = updateWifiSettingsRow;
    this.smartWateringEnableLayout = smartWateringEnableLayout;
    this.timerRunModeLayout = timerRunModeLayout;
    this.weatherPreferencesRow = weatherPreferencesRow;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Works on any already-built tree, not only one from inflate, as long as its root is a
   * LinearLayout and it contains all fifty ids. A null rootView fails with NullPointerException at
   * the first findViewById.
   */
  public static FragmentDevicesEditBinding bind(final View rootView) {
    // Each assignment to id sits directly above its lookup. When adding a view, set id before
    // calling findViewById, or the error will name the wrong resource.
    int id;
    id = R.id.connected_text;
    final LinearLayout connectedText;
    connectedText = rootView.findViewById(id);
    // Nesting means a null at any depth skips all deeper lookups. Example: if only smart_image is
    // missing, the first forty-five checks pass, id becomes smart_image, the lookup returns null,
    // the method throws naming smart_image, and smart_watering_enable_layout onward are never
    // searched.
    if(connectedText != null) {
      id = R.id.device_details_card;
      final MaterialCardView deviceDetailsCard;
      deviceDetailsCard = rootView.findViewById(id);
      // The card and the label checked next gate success like every other lookup, so dropping
      // either from the layout makes bind throw.
      if(deviceDetailsCard != null) {
        id = R.id.device_details_info_label;
        final TextView deviceDetailsInfoLabel;
        deviceDetailsInfoLabel = rootView.findViewById(id);
        if(deviceDetailsInfoLabel != null) {
          id = R.id.device_image_container;
          final FrameLayout deviceImageContainer;
          deviceImageContainer = rootView.findViewById(id);
          if(deviceImageContainer != null) {
            id = R.id.device_image_view;
            final RoundedImageView deviceImage;
            deviceImage = rootView.findViewById(id);
            if(deviceImage != null) {
              id = R.id.device_lights_enable_layout;
              final RelativeLayout deviceLightsEnableLayout;
              deviceLightsEnableLayout = rootView.findViewById(id);
              if(deviceLightsEnableLayout != null) {
                // Checks seven to nine cover the run-mode controls: the auto button, the toggle
                // group and the off button, in alphabetical order of id.
                id = R.id.devices_run_mode_auto_button;
                final Button devicesRunModeAutoButton;
                devicesRunModeAutoButton = rootView.findViewById(id);
                if(devicesRunModeAutoButton != null) {
                  id = R.id.devices_run_mode_off_auto_button_group;
                  final MaterialButtonToggleGroup runModeOffAutoButtonGroup;
                  runModeOffAutoButtonGroup = rootView.findViewById(id);
                  if(runModeOffAutoButtonGroup != null) {
                    id = R.id.devices_run_mode_off_button;
                    final Button runModeOffButton;
                    runModeOffButton = rootView.findViewById(id);
                    if(runModeOffButton != null) {
                      id = R.id.flume_device_spinner;
                      final Spinner flumeDeviceSpinner;
                      flumeDeviceSpinner = rootView.findViewById(id);
                      if(flumeDeviceSpinner != null) {
                        id = R.id.flume_layout;
                        final LinearLayout flumeLayout;
                        flumeLayout = rootView.findViewById(id);
                        if(flumeLayout != null) {
                          id = R.id.get_directions;
                          final TextView getDirectionsText;
                          // Each findViewById result is cast to its local's type at the
                          // assignment. A view of the wrong class under the right id throws
                          // ClassCastException here, not the missing-view error, while subclasses
                          // such as a Button under a TextView local pass.
                          getDirectionsText = rootView.findViewById(id);
                          if(getDirectionsText != null) {
                            id = R.id.info_icon;
                            final ImageView infoIcon;
                            infoIcon = rootView.findViewById(id);
                            if(infoIcon != null) {
                              id = R.id.lights_image;
                              final ImageView lightsImage;
                              lightsImage = rootView.findViewById(id);
                              if(lightsImage != null) {
                                // loc_manual_control_enable_layout sorts ahead of lock_image
                                // because the underscore precedes the letter k, so the layout is
                                // checked before the lock icon.
                                id = R.id.loc_manual_control_enable_layout;
                                final RelativeLayout locManualControlEnableLayout;
                                locManualControlEnableLayout = rootView.findViewById(id);
                                if(locManualControlEnableLayout != null) {
                                  id = R.id.lock_image;
                                  final ImageView lockImage;
                                  lockImage = rootView.findViewById(id);
                                  if(lockImage != null) {
                                    // Id manual_text is stored in the local manualLabel. Field
                                    // names and ids are paired only by this code, so renaming
                                    // either side needs a matching change here.
                                    id = R.id.manual_text;
                                    final TextView manualLabel;
                                    manualLabel = rootView.findViewById(id);
                                    if(manualLabel != null) {
                                      // map_image and map_location_button are both looked up
                                      // before the address text, so a layout without them fails
                                      // here before any settings_devices_ id is checked.
                                      id = R.id.map_image;
                                      final ImageView mapImage;
                                      mapImage = rootView.findViewById(id);
                                      if(mapImage != null) {
                                        id = R.id.map_location_button;
                                        final RelativeLayout mapLocationButton;
                                        mapLocationButton = rootView.findViewById(id);
                                        if(mapLocationButton != null) {
                                          // From here through settings_devices_toolbar, the ids
                                          // share the settings_devices_ prefix, which keeps them
                                          // together in the alphabetical order.
                                          id = R.id.settings_devices_address;
                                          final TextView addressText;
                                          addressText = rootView.findViewById(id);
                                          if(addressText != null) {
                                            id = R.id.settings_devices_auto_turn_off;
                                            final SelectableRow autoTurnOffRow;
                                            autoTurnOffRow = rootView.findViewById(id);
                                            if(autoTurnOffRow != null) {
                                              id = R.id.settings_devices_control_bluetooth_button;
                                              // Locals from here on are not declared final; each
                                              // is still assigned exactly once, so the behaviour
                                              // is the same as above.
                                              Button controlBluetoothButton;
                                              controlBluetoothButton = rootView.findViewById(id);
                                              if (controlBluetoothButton != null) {
                                                id = R.id.settings_devices_control_button;
                                                Button controlButton;
                                                controlButton = rootView.findViewById(id);
                                                if (controlButton != null) {
                                                  id = R.id.settings_devices_create_mesh;
                                                  SelectableRow createMeshRow;
                                                  createMeshRow = rootView.findViewById(id);
                                                  if (createMeshRow != null) {
                                                    // The firmware, hardware, last-connected and MAC
                                                    // texts form a run of four TextView lookups, and
                                                    // only text-typed views pass these assignments.
                                                    id = R.id.settings_devices_firmware_version;
                                                    TextView firmwareVersionText;
                                                    firmwareVersionText = rootView.findViewById(id);
                                                    if (firmwareVersionText != null) {
                                                      id = R.id.settings_devices_hardware_version;
                                                      TextView hardwareVersionText;
                                                      hardwareVersionText = rootView.findViewById(id);
                                                      if (hardwareVersionText != null) {
                                                        id = R.id.settings_devices_last_connected;
                                                        TextView lastConnectedText;
                                                        lastConnectedText = rootView.findViewById(id);
                                                        if (lastConnectedText != null) {
                                                          id = R.id.settings_devices_mac;
                                                          TextView macText;
                                                          macText = rootView.findViewById(id);
                                                          if (macText != null) {
                                                            id = R.id.settings_devices_move_mesh;
                                                            SelectableRow moveMeshRow;
                                                            moveMeshRow = rootView.findViewById(id);
                                                            if (moveMeshRow != null) {
                                                              id = R.id.settings_devices_name;
                                                              EditText deviceNameField;
                                                              deviceNameField = rootView.findViewById(id);
                                                              if (deviceNameField != null) {
                                                                id = R.id.settings_devices_notes;
                                                                EditText notesField;
                                                                notesField = rootView.findViewById(id);
                                                                if (notesField != null) {
                                                                  // The notes field and its enclosing layout have
                                                                  // separate ids and both are required; notes_layout
                                                                  // follows notes because the longer id sorts after
                                                                  // its prefix.
                                                                  id = R.id.settings_devices_notes_layout;
                                                                  LinearLayout notesLayout;
                                                                  notesLayout = rootView.findViewById(id);
                                                                  if (notesLayout != null) {
                                                                    id = R.id.settings_devices_remove;
                                                                    SelectableRow removeRow;
                                                                    removeRow = rootView.findViewById(id);
                                                                    if (removeRow != null) {
                                                                      id = R.id.settings_devices_restrictions;
                                                                      SelectableRow restrictionsRow;
                                                                      restrictionsRow = rootView.findViewById(id);
                                                                      if (restrictionsRow != null) {
                                                                        // The smart switch is the only SwitchMaterial among
                                                                        // the settings_devices_ ids; the other two switches
                                                                        // come after the toolbar.
                                                                        id = R.id.settings_devices_smart_switch;
                                                                        SwitchMaterial smartSwitch;
                                                                        smartSwitch = rootView.findViewById(id);
                                                                        if (smartSwitch != null) {
                                                                          id = R.id.settings_devices_stations;
                                                                          TextView stationsText;
                                                                          stationsText = rootView.findViewById(id);
                                                                          if (stationsText != null) {
                                                                            // The toolbar id here is settings_devices_toolbar.
                                                                            // It sorts after settings_devices_stations, so the
                                                                            // toolbar check comes late in this screen, unlike
                                                                            // the other screens, where back_toolbar sorts first.
                                                                            id = R.id.settings_devices_toolbar;
                                                                            final View view;
                                                                            view = rootView.findViewById(id);
                                                                            if(view != null) {
                                                                              final BackToolbarBinding backToolbarBinding;
                                                                              // The toolbar is wrapped as soon as its view is
                                                                              // found, so BackToolbarBinding.bind has already run
                                                                              // if any of the thirteen later lookups fails.
                                                                              backToolbarBinding = BackToolbarBinding.bind(view);
                                                                              // Ids from here use the settings_ prefix without
                                                                              // devices_, so they sort after all settings_devices_
                                                                              // ids. An id added with one prefix or the other
                                                                              // lands in a different part of the chain.
                                                                              id = R.id.settings_downgrade_device;
                                                                              SelectableRow downgradeDeviceRow;
                                                                              downgradeDeviceRow = rootView.findViewById(id);
                                                                              if (downgradeDeviceRow != null) {
                                                                                id = R.id.settings_lights_enabled_switch;
                                                                                SwitchMaterial lightsEnabledSwitch;
                                                                                lightsEnabledSwitch = rootView.findViewById(id);
                                                                                if (lightsEnabledSwitch != null) {
                                                                                  id = R.id.settings_lock_manual_control_switch;
                                                                                  SwitchMaterial lockManualControlSwitch;
                                                                                  lockManualControlSwitch = rootView.findViewById(id);
                                                                                  if (lockManualControlSwitch != null) {
                                                                                    id = R.id.settings_manage_permissions;
                                                                                    SelectableRow managePermissionsRow;
                                                                                    managePermissionsRow = rootView.findViewById(id);
                                                                                    if (managePermissionsRow != null) {
                                                                                      id = R.id.settings_manual_preset_runtime;
                                                                                      SelectableRow manualPresetRuntimeRow;
                                                                                      manualPresetRuntimeRow = rootView.findViewById(id);
                                                                                      if (manualPresetRuntimeRow != null) {
                                                                                        id = R.id.settings_reset_device_connection;
                                                                                        SelectableRow resetDeviceConnectionRow;
                                                                                        resetDeviceConnectionRow = rootView.findViewById(id);
                                                                                        if (resetDeviceConnectionRow != null) {
                                                                                          id = R.id.settings_update_device;
                                                                                          SelectableRow updateDeviceRow;
                                                                                          updateDeviceRow = rootView.findViewById(id);
                                                                                          if (updateDeviceRow != null) {
                                                                                            id = R.id.settings_update_wifi_settings;
                                                                                            SelectableRow updateWifiSettingsRow;
                                                                                            updateWifiSettingsRow = rootView.findViewById(id);
                                                                                            if (updateWifiSettingsRow != null) {
                                                                                              // smart_image sorts before
                                                                                              // smart_watering_enable_layout, so the icon is
                                                                                              // checked first; both must be present.
                                                                                              id = R.id.smart_image;
                                                                                              ImageView smartImage;
                                                                                              smartImage = rootView.findViewById(id);
                                                                                              if (smartImage != null) {
                                                                                                id = R.id.smart_watering_enable_layout;
                                                                                                RelativeLayout smartWateringEnableLayout;
                                                                                                smartWateringEnableLayout = rootView.findViewById(id);
                                                                                                if (smartWateringEnableLayout != null) {
                                                                                                  // Id text is a generic name. findViewById returns
                                                                                                  // the first match in the tree, so if another
                                                                                                  // descendant also uses this id, that view may be
                                                                                                  // bound instead of the intended label.
                                                                                                  id = R.id.text;
                                                                                                  TextView textLabel;
                                                                                                  textLabel = rootView.findViewById(id);
                                                                                                  if (textLabel != null) {
                                                                                                    // timer_run_mode_layout and weather_preferences are
                                                                                                    // the last two checks, so a failure here means all
                                                                                                    // earlier views were found.
                                                                                                    id = R.id.timer_run_mode_layout;
                                                                                                    RelativeLayout timerRunModeLayout;
                                                                                                    timerRunModeLayout = rootView.findViewById(id);
                                                                                                    if (timerRunModeLayout != null) {
                                                                                                      id = R.id.weather_preferences;
                                                                                                      SelectableRow weatherPreferencesRow;
                                                                                                      weatherPreferencesRow = rootView.findViewById(id);
                                                                                                      if (weatherPreferencesRow != null) {
                                                                                                        // The cast to LinearLayout is the only step that can
                                                                                                        // fail after all lookups pass. The arguments must
                                                                                                        // stay in the constructor's parameter order, which
                                                                                                        // is the lookup order.
                                                                                                        return new FragmentDevicesEditBinding((LinearLayout) rootView,
                                                                                                            connectedText, deviceDetailsCard,
                                                                                                            deviceDetailsInfoLabel, deviceImageContainer,
                                                                                                            deviceImage, deviceLightsEnableLayout,
                                                                                                            devicesRunModeAutoButton, runModeOffAutoButtonGroup,
                                                                                                            runModeOffButton, flumeDeviceSpinner, flumeLayout,
                                                                                                            getDirectionsText, infoIcon, lightsImage,
                                                                                                            locManualControlEnableLayout, lockImage, manualLabel,
                                                                                                            mapImage, mapLocationButton, addressText, autoTurnOffRow,
                                                                                                            controlBluetoothButton, controlButton, createMeshRow,
                                                                                                            firmwareVersionText, hardwareVersionText,
                                                                                                            lastConnectedText, macText, moveMeshRow,
                                                                                                            deviceNameField, notesField, notesLayout, removeRow,
                                                                                                            restrictionsRow, smartSwitch, stationsText, backToolbarBinding,
                                                                                                            downgradeDeviceRow, lightsEnabledSwitch,
                                                                                                            lockManualControlSwitch, managePermissionsRow,
                                                                                                            manualPresetRuntimeRow, resetDeviceConnectionRow,
                                                                                                            updateDeviceRow, updateWifiSettingsRow,
                                                                                                            smartImage, smartWateringEnableLayout, textLabel,
                                                                                                            timerRunModeLayout, weatherPreferencesRow);
                                                                                                      }
                                                                                                    }
                                                                                                  }
                                                                                                }
                                                                                              }
                                                                                            }
                                                                                          }
                                                                                        }
                                                                                      }
                                                                                    }
                                                                                  }
                                                                                }
                                                                              }
                                                                            }
                                                                          }
                                                                        }
                                                                      }
                                                                    }
                                                                  }
                                                                }
                                                              }
                                                            }
                                                          }
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // id is the last id assigned before the null check failed, so the message names exactly one
    // missing view, for example "com.mivirel.orbitsmarthome:id/weather_preferences".
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  /**
   * Inflates without a parent and with attachToRoot false, so the root's layout_ attributes are
   * ignored until a caller adds the returned tree to a container; any missing view then throws
   * from bind.
   */
  public static FragmentDevicesEditBinding inflate(final LayoutInflater inflater) {
    final View view;
    view = inflater.inflate(R.layout.fragment_devices_edit, null, false);
    return bind(view);
  }
}
