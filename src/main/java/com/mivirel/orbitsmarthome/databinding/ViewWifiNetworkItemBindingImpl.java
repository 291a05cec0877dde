/*
 * Keeps a Wi-Fi network row in step with a WifiNetworkItem and reports taps on it. setItem, or
 * setVariable with id 21, stores the item, observes it in slot 0, sets dirty bit 0 and queues a
 * rebind. executeBindings then derives the signal icon, lock drawable, SSID text, text size and
 * background from item.networkInfo. invalidateAll and the constructor set bit 1, which refreshes
 * the views and also reattaches the row's click listener. Taps reach _internalCallbackOnClick,
 * which hands the item's network info to onNetworkSelected; the row never changes its own
 * selection.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mivirel.orbitsmarthome.R;

import app.core.home.data.model.wifi.network.WifiNetworkInfo;
import app.core.main.generated.callback.ClickHandler;
import app.core.main.features.common.BindingAdapters;
import app.core.main.ui.screens.setup.wifi.WifiNetworkItem;

public class ViewWifiNetworkItemBindingImpl extends ViewWifiNetworkItemBinding implements ClickHandler.Listener {

    /**
     * The divider has an id but no expressions, so it takes slot 4, after the four tagged views in
     * slots 0 to 3.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wifi_divider, 4);
    }

    // bit 0: item changed, bit 1: click listener still to be attached
    public long mDirtyFlags = -1L;
    /**
     * Row-wide click listener, created in the constructor so that executeBindings can attach it
     * when bit 1 is set.
     */
    public final View.OnClickListener mCallback1;

    public ViewWifiNetworkItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ViewWifiNetworkItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 1 is the observable slot count; slot 0 holds the item.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.signalIcon.setTag(null);
        this.lockIcon.setTag(null);
        this.rootLayout.setTag(null);
        this.ssidLabel.setTag(null);
        // Lets the data binding library find this binding again from the root view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.mCallback1 = new ClickHandler(this, 1);
        synchronized(this) {
                // Bit 1 alone passes the 0x3 mask, so the first pass paints default values before
                // any item is set and also attaches the listener.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 21 is accepted; any other id returns false so the caller knows this
        // binding has no such variable, and a value that is not a WifiNetworkItem fails the cast.
        if (21 == variableId) {
            setItem((WifiNetworkItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the item, is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeItem(fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is a whole-object change and marks the row for a refresh; single-property changes
     * return false and trigger none.
     */
    public final boolean onChangeItem(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(WifiNetworkItem Item) {
        // Moves the observer from the old item to the new one before the field is replaced.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so bits set during this pass wait for
        // the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemNetworkInfoSsid = null;
        WifiNetworkInfo itemNetworkInfo = null;
        float androidResourcesGetDimensionWifiSsidTextHeight = 0;
        int itemNetworkInfoSignalStrength = 0;
        WifiNetworkItem Item = item;
        android.graphics.drawable.Drawable itemNetworkInfoIsOpenLockOpenLockAndroidGraphicsDrawableDrawable = null;
        boolean itemNetworkInfoIsSelected = false;
        boolean itemNetworkInfoIsOpen = false;
        int rootLayoutAndroidColorTransparentTransparent = 0;

        // Both the item bit and the listener bit lead to the same full read, so a null item or
        // null networkInfo yields defaults: no SSID, not open, not selected, signal strength 0.
        if ((dirtyFlags & 0x3L) != 0) {


            // read item.networkInfo
            itemNetworkInfo = (Item != null) ? Item.networkInfo : null;



                if (itemNetworkInfo != null) {
                    // read item.networkInfo.ssid
                    itemNetworkInfoSsid = itemNetworkInfo.ssid;

                    // read item.networkInfo.isOpen()
                    itemNetworkInfoIsOpen = itemNetworkInfo.isOpen();
                    // read item.networkInfo.selected
                    itemNetworkInfoIsSelected = itemNetworkInfo.selected;
                    // read item.networkInfo.signalStrength
                    itemNetworkInfoSignalStrength = itemNetworkInfo.signalStrength;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemNetworkInfoIsOpen) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemNetworkInfoIsSelected) {
                        dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                }
            }
                // An open network gets ic_lock_open; a secured one, or a row with no networkInfo,
                // gets ic_lock. The drawable is loaded through the lock icon's context on every
                // pass.
                if (itemNetworkInfoIsOpen) {
                    // item.networkInfo.isOpen() ? @drawable/ic_lock_open : @drawable/ic_lock
                    itemNetworkInfoIsOpenLockOpenLockAndroidGraphicsDrawableDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(lockIcon.getContext(), R.drawable.ic_lock_open);
                }
                else {
                    // item.networkInfo.isOpen() ? @drawable/ic_lock_open : @drawable/ic_lock
                    itemNetworkInfoIsOpenLockOpenLockAndroidGraphicsDrawableDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(lockIcon.getContext(), R.drawable.ic_lock);
                }

                    // item.networkInfo.selected ? @dimen/text_header : @dimen/text_title
                    androidResourcesGetDimensionWifiSsidTextHeight = ssidLabel.getResources().getDimension(itemNetworkInfoIsSelected ? R.dimen.text_header : R.dimen.text_title);

                // A selected network gets the transparent_gray_background color and the
                // text_header size; every other row is transparent with the text_title size.
                if (itemNetworkInfoIsSelected) {
                    // item.networkInfo.selected ? @color/transparent_gray_background : @color/transparent
                    rootLayoutAndroidColorTransparentTransparent = ViewDataBinding.getColorFromResource(rootLayout, R.color.transparent_gray_background);
                }
                else {
                    // item.networkInfo.selected ? @color/transparent_gray_background : @color/transparent
                    rootLayoutAndroidColorTransparentTransparent = ViewDataBinding.getColorFromResource(rootLayout, R.color.transparent);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // BindingAdapters.setSignalStrength picks the icon for the strength value, which is 0
            // when no network info is bound.
            BindingAdapters.setSignalStrength(this.signalIcon, itemNetworkInfoSignalStrength);
            this.lockIcon.setImageDrawable(itemNetworkInfoIsOpenLockOpenLockAndroidGraphicsDrawableDrawable);
            // A new ColorDrawable is built on every pass from the resolved color.
            this.rootLayout.setBackground(new android.graphics.drawable.ColorDrawable(rootLayoutAndroidColorTransparentTransparent));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ssidLabel, itemNetworkInfoSsid);
            // getDimension already returns pixels, so passing them as sp would scale them twice.
            this.ssidLabel.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, androidResourcesGetDimensionWifiSsidTextHeight);
        }
        // Bit 1 comes only from the constructor and invalidateAll, so the listener is set on those
        // passes and left alone when only the item changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rootLayout.setOnClickListener(this.mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean ItemJavaLangObjectNull = false;
        // The item is read once, so the null check and the call below use the same object.
        WifiNetworkItem Item = item;



        // A tap with no item bound is ignored.
        ItemJavaLangObjectNull = (Item) != (null);
        if (ItemJavaLangObjectNull) {




            // Passes networkInfo as it is, possibly null; nothing here marks the row dirty, so it
            // redraws only when the item is set again or reports a change.
            Item.onNetworkSelected.invoke(Item.networkInfo);
        }
    }
}
