/*
 * Sits in front of a real ConfirmationView and remembers, in a ValueStore keyed by string, the
 * last value sent to each value setter. A call is forwarded only when its value differs from the
 * one stored. One-shot actions are passed straight through: clearing the promocode input, showing
 * a snackbar and showing the minimal order dialog. Presenter and binding queries also pass
 * straight through. onDestroyView tears the delegate down and then empties the store, so a rebuilt
 * view starts with no remembered values.
 */
package com.zalvovik.screen.confirmation.checkout;

import com.zalvovik.screen.core.presenter.BasePresenter;
import com.zalvovik.screen.core.cart.item.CartItemUiModel;
import com.zalvovik.screen.core.view.BaseView;
import com.zalvovik.store.ValueStore;

/**
 * Forwards calls to the wrapped view; value setters are passed on only when the store reports a change.
 */
public final class ConfirmationViewWrapper extends ValueStore implements ConfirmationView {
    /**
     * The real view. Every call here either reaches it or is suppressed as a repeat of the stored
     * value.
     */
    private ConfirmationView delegate;

    public ConfirmationViewWrapper(ConfirmationView delegate) {
        this.delegate = delegate;
    }

    @Override
    public void showDeliveryTitle(final String text) {
        // Each setter uses its own key, so setters never suppress one another; two setters sharing
        // a key would. Example: showDeliveryTitle("Home") twice forwards only the first call, and
        // a following showDeliveryTitle("Work") forwards again.
        if (setObjectByEquals("setDeliveryTitle_title", text))
            delegate.showDeliveryTitle(text);
    }

    @Override
    public void showDeliveryAddress(final String formattedAddress) {
        if (setObjectByEquals("showDeliveryAddress_address", formattedAddress))
            delegate.showDeliveryAddress(formattedAddress);
    }

    @Override
    public void setAddressEditable(final boolean isEnabled) {
        // Booleans are stored under their own key, so setAddressEditable(true) twice reaches the
        // delegate once.
        if (setBoolean("setAddressEditable_isEnabled", isEnabled))
            delegate.setAddressEditable(isEnabled);
    }

    @Override
    public void showPaymentMethod(final String paymentMethod) {
        if (setObjectByEquals("showPaymentMethod_method", paymentMethod))
            delegate.showPaymentMethod(paymentMethod);
    }

    @Override
    public void setPaymentEditable(final boolean isEditable) {
        if (setBoolean("setPaymentMethodEditable_isEditable", isEditable))
            delegate.setPaymentEditable(isEditable);
    }

    @Override
    public void showCartItem(final CartItemUiModel cartItem) {
        // The only object setter here that uses setObject instead of setObjectByEquals, so
        // ValueStore's setObject decides what counts as a changed cart item.
        if (setObject("showCartItem_item", cartItem))
            delegate.showCartItem(cartItem);
    }

    @Override
    public void showShippingPrice(final String shippingPrice) {
        if (setObjectByEquals("showShippingPrice_shippingPrice", shippingPrice))
            delegate.showShippingPrice(shippingPrice);
    }

    @Override
    public void showTotalPrice(final String totalPrice) {
        if (setObjectByEquals("showTotalPrice_totalPrice", totalPrice))
            delegate.showTotalPrice(totalPrice);
    }

    @Override
    public void showPromocodeError(final String errorMessage) {
        if (setObjectByEquals("setPromocodeError_message", errorMessage))
            delegate.showPromocodeError(errorMessage);
    }

    @Override
    public void setPromocodeApplied(final boolean isApplied) {
        if (setBoolean("setPromocodeApplied_isApplied", isApplied))
            delegate.setPromocodeApplied(isApplied);
    }

    @Override
    public void setLoading(final boolean isLoading) {
        if (setBoolean("setFooterLoading_isLoading", isLoading))
            delegate.setLoading(isLoading);
    }

    @Override
    public void showFooterButtonText(final String text) {
        if (setObjectByEquals("setFooterButtonText_text", text))
            delegate.showFooterButtonText(text);
    }

    @Override
    public void setShippingVisible(final boolean isVisible) {
        if (setBoolean("setIsShippingVisible_isVisible", isVisible))
            delegate.setShippingVisible(isVisible);
    }

    @Override
    public void clearPromocodeInput() {
        // Not deduplicated, like showSnackbar and showMinimalOrderDialog below. Two calls reach
        // the delegate twice, even with the same snackbar text.
        delegate.clearPromocodeInput();
    }

    @Override
    public void showSnackbar(final String text) {
        delegate.showSnackbar(text);
    }

    @Override
    public void showMinimalOrderDialog() {
        delegate.showMinimalOrderDialog();
    }

    @Override
    public BasePresenter<BaseView> getPresenter() {
        // A raw cast widens the delegate's presenter to the BasePresenter<BaseView> type that this
        // interface's signature requires.
        return (BasePresenter) delegate.getPresenter();
    }

    @Override
    public boolean isViewBinded() {
        return delegate.isViewBinded();
    }

    @Override
    public void onDestroyView() {
        // Clearing only after the delegate is torn down means a recreated view receives every
        // value afresh instead of having it dropped as unchanged.
        delegate.onDestroyView();
        clear();
    }
}
