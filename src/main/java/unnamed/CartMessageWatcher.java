package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/** Keeps the message typed for a shop as that shop's note to the seller. */
final class CartMessageWatcher implements TextWatcher {
    private final CartListAdapter adapter;
    private final CartItem shop;

    CartMessageWatcher(CartListAdapter adapter, CartItem shop) {
        this.adapter = adapter;
        this.shop = shop;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // The loop does not stop at the first match, so every note with this shopId gets the text.
        // If no note has this shopId, the text is kept nowhere.
        for (SellerNote state : adapter.view.sellerNotes) {
            if (state.shopId == shop.shopId) {
                state.note = s.toString();
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
