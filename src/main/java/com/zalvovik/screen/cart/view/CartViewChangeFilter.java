/*
 * Sits in front of another CartView and passes its calls on. For each state-setting call, it first
 * records the argument in the inherited value store under a key built from the method and
 * parameter names. It forwards the call only when the store's setter returns true, which the code
 * reads as a change, so the same state repeated reaches the real view once until it differs. The
 * presenter-facing names route through the filtered setters and so share one stored value, while
 * one-shot actions, queries and layout-sensitive calls go straight to the delegate. onDestroyView
 * forwards the call and then clears the store.
 */
package com.zalvovik.screen.cart.view;

import com.zalvovik.store.ValueStore;
import com.zalvovik.screen.cart.view.bottom.CartBottomContainerUiModel;
import com.zalvovik.screen.cart.view.topcontainer.CartTopContainerUiModel;
import com.zalvovik.screen.core.cart.item.CartItemUiModel;
import com.zalvovik.screen.core.presenter.BasePresenter;
import com.zalvovik.screen.core.view.BaseView;

import java.util.List;

/**
 * Keys are plain strings per method and parameter; two methods sharing one key would let a value
 * stored by one suppress the other's forwarding, so each new filtered setter needs its own key.
 */
public final class CartViewChangeFilter extends ValueStore implements CartView {

    /**
     * The wrapped view that every forwarded call reaches; it is assigned only in the constructor.
     */
    private CartView delegate;

    /**
     * There is no null check here: a null delegate fails with a NullPointerException only at the
     * first forwarded call.
     */
    public CartViewChangeFilter(CartView delegate) {
        this.delegate = delegate;
    }


    @Override
    public void setFooterLoading(boolean isLoading) {
        // Worked case: passing true, true, false forwards true and then false; the second true is
        // dropped because the store already holds true under this key.
        if (setBoolean("setFooterLoading_isLoading", isLoading))
            delegate.setFooterLoading(isLoading);
    }

    @Override
    public void showFooterButton(boolean visible) {
        if (setBoolean("showFooterButton_visible", visible))
            delegate.showFooterButton(visible);
    }

    @Override
    public void setFooterPrice(double price, String currencyKey, String language) {
        // Each value is recorded in its own statement before the test. If they were chained with
        // ||, a call of (12, USD) after (10, EUR) would store the price but keep EUR stored, so a
        // following (12, EUR) would look unchanged and be dropped while the view still showed USD.
        boolean priceChanged = setDouble("setFooterPrice_price", price);
        boolean currencyKeyChanged = setObjectByEquals("setFooterPrice_currencyKey", currencyKey);
        boolean languageChanged = setObjectByEquals("setFooterPrice_language", language);

        // One changed part is enough to resend all three, because the delegate receives price,
        // currency and language together.
        if (priceChanged || currencyKeyChanged || languageChanged) {
            delegate.setFooterPrice(price, currencyKey, language);
        }
    }

    @Override
    public void showFooter(boolean show) {
        if (setBoolean("showFooter_show", show))
            delegate.showFooter(show);
    }

    @Override
    public void setFooterButtonEnabled(boolean enabled) {
        if (setBoolean("setFooterButtonEnabled_enabled", enabled))
            delegate.setFooterButtonEnabled(enabled);
    }

    @Override
    public void setFooterButtonText(String text) {
        if (setObjectByEquals("setFooterButtonText_text", text))
            delegate.setFooterButtonText(text);
    }

    @Override
    public void setSecurePayment(String userCountryName) {
        if (setObjectByEquals("setSecurePayment_userCountryName", userCountryName))
            delegate.setSecurePayment(userCountryName);
    }

    @Override
    public void showSecurePayment(boolean show) {
        if (setBoolean("showSecurePayment_show", show))
            delegate.showSecurePayment(show);
    }

    @Override
    public void setToolbarRemovingItemsLoading(boolean isLoading) {
        if (setBoolean("setToolbarRemovingItemsLoading_isLoading", isLoading))
            delegate.setToolbarRemovingItemsLoading(isLoading);
    }

    @Override
    public void setToolbarAllItemsSelected(boolean isSelected) {
        if (setBoolean("setToolbarAllItemsSelected_isSelected", isSelected))
            delegate.setToolbarAllItemsSelected(isSelected);
    }

    @Override
    public void setToolbarItemSelectionEnabled(boolean isEnabled) {
        if (setBoolean("setToolbarItemSelectionEnabled_isEnabled", isEnabled))
            delegate.setToolbarItemSelectionEnabled(isEnabled);
    }

    @Override
    public void setToolbarClearEnabled(boolean isEnabled) {
        if (setBoolean("setToolbarClearEnabled_isEnabled", isEnabled))
            delegate.setToolbarClearEnabled(isEnabled);
    }

    @Override
    public void setToolbarCartSize(int size) {
        if (setInt("setToolbarCartSize_size", size))
            delegate.setToolbarCartSize(size);
    }

    @Override
    public void setEmptyView(boolean isEmpty) {
        if (setBoolean("setEmptyView_isEmpty", isEmpty))
            delegate.setEmptyView(isEmpty);
    }

    @Override
    public void setItems(CartTopContainerUiModel topContainer, List<CartItemUiModel> items,
                         CartBottomContainerUiModel bottomContainer) {
        // Uses setObject rather than the setObjectByEquals used for the footer strings, so
        // whatever comparison that store method applies decides whether these models and the list
        // count as changed. All three are stored before the test for the same reason as in
        // setFooterPrice.
        boolean topChanged = setObject("setItems_topContainer", topContainer);
        boolean itemsChanged = setObject("setItems_items", items);
        boolean bottomChanged = setObject("setItems_bottomContainer", bottomContainer);

        if (topChanged || itemsChanged || bottomChanged) {
            delegate.setItems(topContainer, items, bottomContainer);
        }
    }

    @Override
    public void setWheelSecondsLeft(int secsLeft) {
        // A countdown fed the same second twice forwards it once; a new value each second goes
        // through every time.
        if (setInt("setWheelSecondsLeft_secsLeft", secsLeft))
            delegate.setWheelSecondsLeft(secsLeft);
    }

    @Override
    public void showExpensiveDialog(boolean showExpensiveDialog) {
        // Unlike the other dialogs, this one is filtered: a second true with no false in between
        // is dropped, so the dialog is shown again only after false has been passed.
        if (setBoolean("showExpensiveDialog_showExpensiveDialog", showExpensiveDialog))
            delegate.showExpensiveDialog(showExpensiveDialog);
    }

    @Override
    public void showMinimalOrderDialog() {
        // One-shot actions such as this dialog, the keyboard and the snackbar are forwarded on
        // every call, because each call is a new action, not a state to compare.
        delegate.showMinimalOrderDialog();
    }

    @Override
    public void showNotEnoughPointsDialog() {
        delegate.showNotEnoughPointsDialog();
    }

    @Override
    public void hideKeyboard() {
        delegate.hideKeyboard();
    }

    @Override
    public void showSnackbar(String text, boolean isShort) {
        delegate.showSnackbar(text, isShort);
    }

    @Override
    public void setIsInStoreMode(boolean isInStoreMode) {
        if (setBoolean("setIsInStoreMode_isInStoreMode", isInStoreMode))
            delegate.setIsInStoreMode(isInStoreMode);
    }

    @Override
    public BasePresenter<?> getPresenter() {
        // Queries return the delegate's answer directly and store nothing.
        return delegate.getPresenter();
    }

    @Override
    public boolean isViewBinded() {
        return delegate.isViewBinded();
    }

    /*
     * CartView's drawing members, as the presenter calls them: each goes through the filtered
     * setter of the same job above.
     */
    @Override
    public void setLoadingVisible(boolean isVisible) {
        // Goes through setFooterLoading's key, so setFooterLoading(true) followed by
        // setLoadingVisible(true) reaches the delegate once.
        setFooterLoading(isVisible);
    }

    @Override
    public void setBuyButtonAvailable(boolean enabled) {
        showFooterButton(enabled);
    }

    @Override
    public void showTotals(double amount, String currencyKey, String language) {
        setFooterPrice(amount, currencyKey, language);
    }

    @Override
    public void setFooterVisible(boolean visible) {
        showFooter(visible);
    }

    @Override
    public void setCheckoutEnabled(boolean isEnabled) {
        setFooterButtonEnabled(isEnabled);
    }

    @Override
    public void setBuyButtonText(String text) {
        setFooterButtonText(text);
    }

    @Override
    public void setPaymentBadges(String userCountryName) {
        setSecurePayment(userCountryName);
    }

    @Override
    public void setSecurePaymentVisible(boolean isVisible) {
        showSecurePayment(isVisible);
    }

    @Override
    public void setClearCartItemsLoading(boolean isLoading) {
        setToolbarRemovingItemsLoading(isLoading);
    }

    @Override
    public void setAllItemsSelected(boolean isSelected) {
        setToolbarAllItemsSelected(isSelected);
    }

    @Override
    public void setItemSelectionEnabled(boolean isEnabled) {
        setToolbarItemSelectionEnabled(isEnabled);
    }

    @Override
    public void setItemDeletionEnabled(boolean enabled) {
        setToolbarClearEnabled(enabled);
    }

    @Override
    public void showItemCount(int count) {
        setToolbarCartSize(count);
    }

    @Override
    public void showEmptyLayout(boolean isEmpty) {
        setEmptyView(isEmpty);
    }

    @Override
    public void showCartContent(CartTopContainerUiModel topContainer, List<CartItemUiModel> items,
                                CartBottomContainerUiModel bottomContainer) {
        setItems(topContainer, items, bottomContainer);
    }

    @Override
    public void notifyWheelSecondsLeft(int secondsLeft) {
        setWheelSecondsLeft(secondsLeft);
    }

    @Override
    public void setExpensiveDialogVisible(boolean isVisible) {
        showExpensiveDialog(isVisible);
    }

    @Override
    public void setInStoreMode(boolean isInStoreMode) {
        setIsInStoreMode(isInStoreMode);
    }

    /**
     * These act on rows and widgets that may not be laid out yet, so each call is passed on rather
     * than filtered as a repeat.
     */
    @Override
    public void setRefreshing(boolean isRefreshing) {
        delegate.setRefreshing(isRefreshing);
    }

    @Override
    public void setPromocodeVisible(boolean isVisible) {
        delegate.setPromocodeVisible(isVisible);
    }

    @Override
    public void setDeliveryVisible(boolean isVisible) {
        delegate.setDeliveryVisible(isVisible);
    }

    @Override
    public void setBannerVisible(boolean isVisible) {
        delegate.setBannerVisible(isVisible);
    }

    @Override
    public void setVouchersVisible(boolean isVisible) {
        delegate.setVouchersVisible(isVisible);
    }

    @Override
    public void showOneHourTimer(Integer secondsLeft) {
        delegate.showOneHourTimer(secondsLeft);
    }

    @Override
    public void showRemoveSelectedDialog() {
        delegate.showRemoveSelectedDialog();
    }

    @Override
    public void showFreeItemExpired() {
        delegate.showFreeItemExpired();
    }

    @Override
    public void onDestroyView() {
        delegate.onDestroyView();
        // Runs after the delegate's teardown; if clear() drops the recorded values, the first call
        // of each setter on a later view is forwarded even when it repeats the last value sent.
        clear();
    }
}
