/*
 * Exposes the inputs of the fragment_network_manual screen as typed fields. The root is a
 * ScrollView holding text fields, a security spinner, a DHCP switch, a password-show checkbox, two
 * containers and a connect button. inflate inflates the layout detached and calls bind. bind
 * checks thirteen ids one after another, stops at the first missing one and throws naming it;
 * otherwise it hands all the views to the constructor. No field can be null once a binding exists.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentNetworkManualBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button connectButton;

  @NonNull
  public final SwitchMaterial dhcpSwitch;

  @NonNull
  public final LinearLayout dhcpInfoContainer;

  @NonNull
  public final EditText dnsPrimary;

  @NonNull
  public final EditText dnsSecondary;

  @NonNull
  public final EditText gateway;

  @NonNull
  public final EditText ip;

  @NonNull
  public final EditText password;

  @NonNull
  public final LinearLayout passwordContainer;

  @NonNull
  public final AppCompatCheckBox passwordShow;

  @NonNull
  public final Spinner security;

  @NonNull
  public final EditText ssid;

  @NonNull
  public final EditText subnet;

  /**
   * Seven parameters are EditText and two are LinearLayout, so a reordered argument compiles
   * silently and attaches, for example, the gateway field to the IP box. bind's call must follow
   * this parameter order exactly.
   */
  public FragmentNetworkManualBinding(@NonNull ScrollView rootView,
      @NonNull Button connectButton, @NonNull SwitchMaterial dhcpSwitch,
      @NonNull LinearLayout dhcpInfoContainer, @NonNull EditText dnsPrimary,
      @NonNull EditText dnsSecondary, @NonNull EditText gateway, @NonNull EditText ip,
      @NonNull EditText password, @NonNull LinearLayout passwordContainer,
      @NonNull AppCompatCheckBox passwordShow, @NonNull Spinner security, @NonNull EditText ssid,
      @NonNull EditText subnet) {
    this.rootView = rootView;
    this.connectButton = connectButton;
    this.dhcpSwitch = dhcpSwitch;
    this.dhcpInfoContainer = dhcpInfoContainer;
    this.dnsPrimary = dnsPrimary;
    this.dnsSecondary = dnsSecondary;
    this.gateway = gateway;
    this.ip = ip;
    this.password = password;
    this.passwordContainer = passwordContainer;
    this.passwordShow = passwordShow;
    this.security = security;
    this.ssid = ssid;
    this.subnet = subnet;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetworkManualBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_network_manual, null, false));
  }

  @NonNull
  public static FragmentNetworkManualBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one leaves the block with its id.
    int id;
    // Ids are checked in constructor parameter order, connect button first and subnet last. With
    // both ssid and subnet missing, the message names manual_network_ssid.
    missingId: {
      Button connectButton = rootView.findViewById(R.id.manual_network_connect);
      if (connectButton == null) {
        id = R.id.manual_network_connect;
        break missingId;
      }

      // findViewById's generic result is cast on assignment. A layout using a plain switch under
      // this id therefore throws ClassCastException here, not the NullPointerException below.
      SwitchMaterial dhcpSwitch = rootView.findViewById(R.id.manual_network_dhcp);
      if (dhcpSwitch == null) {
        id = R.id.manual_network_dhcp;
        break missingId;
      }

      LinearLayout dhcpInfoContainer = rootView.findViewById(R.id.manual_network_dhcp_info_container);
      if (dhcpInfoContainer == null) {
        id = R.id.manual_network_dhcp_info_container;
        break missingId;
      }

      EditText dnsPrimary = rootView.findViewById(R.id.manual_network_dns_primary);
      if (dnsPrimary == null) {
        id = R.id.manual_network_dns_primary;
        break missingId;
      }

      EditText dnsSecondary = rootView.findViewById(R.id.manual_network_dns_secondary);
      if (dnsSecondary == null) {
        id = R.id.manual_network_dns_secondary;
        break missingId;
      }

      EditText gateway = rootView.findViewById(R.id.manual_network_gateway);
      if (gateway == null) {
        id = R.id.manual_network_gateway;
        break missingId;
      }

      EditText ip = rootView.findViewById(R.id.manual_network_ip);
      if (ip == null) {
        id = R.id.manual_network_ip;
        break missingId;
      }

      EditText password = rootView.findViewById(R.id.manual_network_password);
      if (password == null) {
        id = R.id.manual_network_password;
        break missingId;
      }

      LinearLayout passwordContainer = rootView.findViewById(R.id.manual_network_password_container);
      if (passwordContainer == null) {
        id = R.id.manual_network_password_container;
        break missingId;
      }

      // A view under this id that is not an AppCompatCheckBox fails the implicit cast on
      // assignment.
      AppCompatCheckBox passwordShow = rootView.findViewById(R.id.manual_network_password_show);
      if (passwordShow == null) {
        id = R.id.manual_network_password_show;
        break missingId;
      }

      Spinner security = rootView.findViewById(R.id.manual_network_security);
      if (security == null) {
        id = R.id.manual_network_security;
        break missingId;
      }

      EditText ssid = rootView.findViewById(R.id.manual_network_ssid);
      if (ssid == null) {
        id = R.id.manual_network_ssid;
        break missingId;
      }

      // This is the last required id; passing this check guarantees that all thirteen views reach
      // the constructor non-null.
      EditText subnet = rootView.findViewById(R.id.manual_network_subnet);
      if (subnet == null) {
        id = R.id.manual_network_subnet;
        break missingId;
      }

      // The root must be a ScrollView for this cast to succeed; getRoot then returns it with that
      // type.
      return new FragmentNetworkManualBinding((ScrollView) rootView, connectButton, dhcpSwitch,
          dhcpInfoContainer, dnsPrimary, dnsSecondary, gateway, ip, password, passwordContainer,
          passwordShow, security, ssid, subnet);
    }
    // The int id becomes a readable package:type/entry name; e.g. a missing subnet field is
    // reported by its manual_network_subnet entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
