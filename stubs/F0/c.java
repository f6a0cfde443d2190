// Stand-in for Play Billing's BillingClient (obfuscated name F0.c). No Play service here: it connects,
// lists one in-app product, owns nothing until a test calls testPurchase, and its purchase flow
// answers "billing unavailable" (unpaid).
package F0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.n0_2;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

import app.history.BillingUpdateHandler;

public class c {
    public final Object a = new Object();
    // connection state: 0 disconnected, 1 connecting, 2 connected
    public int b;

    public final BillingUpdateHandler listener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "billing");
        thread.setDaemon(true);
        return thread;
    });
    public final List<i_2> products = List.of(new i_2("premium"));
    public final List<Purchase> owned = new CopyOnWriteArrayList<>();
    // Test only: makes the purchase query fail.
    public boolean failQuery;

    /**
     * The params and context are ignored here; nothing binds to a Play service.
     */
    public c(s1.i_2 params, Context context, BillingUpdateHandler listener) {
        this.listener = listener;
    }

    public c(s1.i_2 params, Context context) {
        this(params, context, null);
    }

    /**
     * Unlike the real client, connecting never fails here: the state goes to 1 at once, then to 2
     * with an OK result on the next main-looper turn, so b() stays false until the looper has run.
     */
    public void e(C_2 stateListener) {
        synchronized (a) {
            b = 1;
        }
        handler.post(() -> {
            synchronized (a) {
                b = 2;
            }
            stateListener.onBillingSetupFinished(B_2.a);
        });
    }

    public boolean b() {
        synchronized (a) {
            return b == 2;
        }
    }

    public void u(int reason, int operation, g_2 result) {
        n0_2.f("BillingClient", "operation " + operation + " reason " + reason + ": " + result.a + " " + result.b);
    }

    // Runs the task on the executor; past the timeout an unfinished task is cancelled and onTimeout
    // runs on the handler. Null when the executor refuses the task.
    public static Future f(Callable task, long timeoutMs, Runnable onTimeout, Handler handler, ExecutorService executor) {
        try {
            Future future = executor.submit(task);
            handler.postDelayed(() -> {
                if (!future.isDone()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }, timeoutMs);
            return future;
        } catch (RejectedExecutionException e) {
            return null;
        }
    }

    public Handler s() {
        return handler;
    }

    public ExecutorService j() {
        return executor;
    }

    public g_2 g() {
        return b() ? B_2.e : B_2.k;
    }

    // queryProductDetailsAsync: the product with that id, on the main thread.
    public void h(String productId, BillingUpdateHandler detailsListener) {
        ArrayList<i_2> found = new ArrayList<>();
        for (i_2 product : products) {
            if (product.productId.equals(productId)) found.add(product);
        }
        handler.post(() -> detailsListener.onProductDetailsResponse(B_2.a, found));
    }

    // acknowledgePurchase
    public void a(a_2 params, P0.g_2 ackListener) {
        g_2 result = b() ? B_2.a : B_2.k;
        if (result.a == 0) {
            for (Purchase purchase : owned) {
                if (params.j.equals(purchase.c.optString("purchaseToken"))) {
                    try {
                        purchase.c.put("acknowledged", true);
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        handler.post(() -> ackListener.a(result));
    }

    // launchBillingFlow: nothing can be bought here.
    public g_2 c(Activity activity, e_2 params) {
        return b() ? B_2.c : B_2.k;
    }

    // Test only: the store reports a purchase of productId (purchased, not yet acknowledged).
    public void testPurchase(String productId, String token) {
        Purchase purchase = new Purchase(new JSONObject(Map.of("productId", productId, "purchaseToken", token,
                "purchaseState", 1, "acknowledged", false)));
        owned.add(purchase);
        listener.onPurchasesUpdated(B_2.a, List.of(purchase));
    }
}
