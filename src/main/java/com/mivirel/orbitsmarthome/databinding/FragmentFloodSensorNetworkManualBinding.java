/*
 * Provides a view binding for the manual network setup layout, whose root is a ScrollView. bind
 * looks up the included back-toolbar layout and thirteen direct child views by id, in a fixed
 * order, and builds the binding only when every lookup succeeds. If any lookup returns null, it
 * throws at once, naming the first id that was missing. inflate is a thin wrapper that inflates
 * the layout and hands the root to bind.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentFloodSensorNetworkManualBinding implements ViewBinding {
    /**
     * A nested binding for the included toolbar layout, built by its own bind from the include's
     * root view.
     */
    public final FloodSensorBackToolbarBinding backToolbarBinding;

    public final Button connectButton;

    public final SwitchMaterial dhcpSwitch;

    public final LinearLayout dhcpInfoContainer;

    public final EditText primaryDnsInput;

    public final EditText secondaryDnsInput;

    public final EditText gatewayInput;

    public final EditText ipInput;

    public final EditText passwordInput;

    public final LinearLayout passwordContainer;

    public final AppCompatCheckBox passwordShowCheckBox;

    public final Spinner securitySpinner;

    public final EditText ssidInput;

    public final EditText subnetInput;

    /**
     * The views come from bind in the order their ids are looked up, and each reference is stored
     * as passed.
     */
    public FragmentFloodSensorNetworkManualBinding(ScrollView rootView,
            FloodSensorBackToolbarBinding backToolbarBinding, Button connectButton,
            SwitchMaterial dhcpSwitch, LinearLayout dhcpInfoContainer,
            EditText primaryDnsInput, EditText secondaryDnsInput, EditText gatewayInput,
            EditText ipInput, EditText passwordInput, LinearLayout passwordContainer,
            AppCompatCheckBox passwordShowCheckBox, Spinner securitySpinner,
            EditText ssidInput, EditText subnetInput, ScrollView manualNetworkScroll) {
        this.rootView = rootView;
        this.backToolbarBinding = backToolbarBinding;
        this.connectButton = connectButton;
        this.dhcpSwitch = dhcpSwitch;
        this.dhcpInfoContainer = dhcpInfoContainer;
        this.primaryDnsInput = primaryDnsInput;
        this.secondaryDnsInput = secondaryDnsInput;
        this.gatewayInput = gatewayInput;
        this.ipInput = ipInput;
        this.passwordInput = passwordInput;
        this.passwordContainer = passwordContainer;
        this.passwordShowCheckBox = passwordShowCheckBox;
        this.securitySpinner = securitySpinner;
        this.ssidInput = ssidInput;
        this.subnetInput = subnetInput;
    }

    /**
     * Returned by getRoot so callers can attach the whole layout.
     */
    private final ScrollView rootView;

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentFloodSensorNetworkManualBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated ScrollView has no layout params
        // from a parent yet.
        return bind(inflater.inflate(R.layout.fragment_flood_sensor_network_manual, null, false));
    }

    public static FragmentFloodSensorNetworkManualBinding bind(View rootView) {
        // Holds the id currently being looked up, so that a fall-through after any null lookup
        // reports that exact id.
        int id;
        id = R.id.flood_sensor_advanced_wifi_setup;
        View backToolbar = rootView.findViewById(R.id.flood_sensor_advanced_wifi_setup);
        if (backToolbar != null) {
            // The include's id names its root view. That view is bound as its own layout before
            // the rest are checked, so a missing view inside the include fails there rather than
            // here.
            FloodSensorBackToolbarBinding backToolbarBinding = FloodSensorBackToolbarBinding.bind(backToolbar);
            id = R.id.manual_network_connect;
            Button connectButton = rootView.findViewById(R.id.manual_network_connect);
            if (connectButton != null) {
                id = R.id.manual_network_dhcp;
                // findViewById infers the target type. A view that has this id but is not a
                // SwitchMaterial raises ClassCastException at the assignment instead of reaching
                // the missing-view exception.
                SwitchMaterial dhcpSwitch = rootView.findViewById(R.id.manual_network_dhcp);
                if (dhcpSwitch != null) {
                    id = R.id.manual_network_dhcp_info_container;
                    LinearLayout dhcpInfoContainer = rootView.findViewById(R.id.manual_network_dhcp_info_container);
                    if (dhcpInfoContainer != null) {
                        id = R.id.manual_network_dns_primary;
                        EditText primaryDnsInput = rootView.findViewById(R.id.manual_network_dns_primary);
                        if (primaryDnsInput != null) {
                            id = R.id.manual_network_dns_secondary;
                            EditText secondaryDnsInput = rootView.findViewById(R.id.manual_network_dns_secondary);
                            if (secondaryDnsInput != null) {
                                id = R.id.manual_network_gateway;
                                EditText gatewayInput = rootView.findViewById(R.id.manual_network_gateway);
                                if (gatewayInput != null) {
                                    id = R.id.manual_network_ip;
                                    EditText ipInput = rootView.findViewById(R.id.manual_network_ip);
                                    if (ipInput != null) {
                                        id = R.id.manual_network_password;
                                        EditText passwordInput = rootView.findViewById(R.id.manual_network_password);
                                        if (passwordInput != null) {
                                            id = R.id.manual_network_password_container;
                                            LinearLayout passwordContainer = rootView.findViewById(R.id.manual_network_password_container);
                                            if (passwordContainer != null) {
                                                id = R.id.manual_network_password_show;
                                                AppCompatCheckBox passwordShowCheckBox = rootView.findViewById(R.id.manual_network_password_show);
                                                if (passwordShowCheckBox != null) {
                                                    id = R.id.manual_network_security;
                                                    Spinner securitySpinner = rootView.findViewById(R.id.manual_network_security);
                                                    if (securitySpinner != null) {
                                                        id = R.id.manual_network_ssid;
                                                        EditText ssidInput = rootView.findViewById(R.id.manual_network_ssid);
                                                        if (ssidInput != null) {
                                                            id = R.id.manual_network_subnet;
                                                            EditText subnetInput = rootView.findViewById(R.id.manual_network_subnet);
                                                            if (subnetInput != null) {
                                                                // The root is cast to ScrollView, so a layout with
                                                                // any other root type throws ClassCastException
                                                                // here.
                                                                return new FragmentFloodSensorNetworkManualBinding((ScrollView) rootView,
                                                                        backToolbarBinding, connectButton,
                                                                        dhcpSwitch, dhcpInfoContainer,
                                                                        primaryDnsInput, secondaryDnsInput,
                                                                        gatewayInput, ipInput, passwordInput,
                                                                        passwordContainer, passwordShowCheckBox,
                                                                        securitySpinner, ssidInput, subnetInput,
                                                                        (ScrollView) rootView);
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
        // Reached only after a lookup returned null. getResourceName gives the "package:type/name"
        // form, for example "com.mivirel.orbitsmarthome:id/manual_network_ssid".
        String missingId = rootView.getResources().getResourceName(id);
        // Views found before the failing lookup are discarded, and no partly filled binding is
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
