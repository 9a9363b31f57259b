/*
 * Declares one suspending call that sends a receipt for a product transaction.
 */
package app.receipts;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import org.json.JSONException;

public interface ReceiptApi {

    Object sendReceiveReceipt(String productQuantity, String productId,
                              String transactionId, Continuation<? super Unit> continuation) throws JSONException;
}
