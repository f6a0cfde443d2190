// Stand-in for Play Billing's queryPurchasesAsync task (obfuscated name F0.m_2): reports the owned purchases on the main thread.
package F0;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.Q_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.history.BillingUpdateHandler;

public class m_2 implements Callable<Void> {
    public final c client;
    public final BillingUpdateHandler listener;

    public m_2(c client, BillingUpdateHandler listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Void call() {
        g_2 result = client.failQuery ? B_2.e : B_2.a;
        List<Purchase> list = client.failQuery ? Q_2.m : new ArrayList<>(client.owned);
        client.s().post(() -> listener.onQueryPurchasesResponse(result, list));
        return null;
    }
}
