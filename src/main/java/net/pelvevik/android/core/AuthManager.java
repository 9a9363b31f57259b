package net.pelvevik.android.core;

import common.TextCodec;

import android.content.Context;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;
import com.amazonaws.regions.Regions;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AuthManager {

    public AtomicBoolean authInProgress = new AtomicBoolean(false);
    String token = null;
    private CognitoUser user;
    final Context context;
    final String username;
    final String secret;
    final ThingRepository prefs;
    private final AuthenticationHandler authCallback;

    public AuthManager(Context context, String username,
                        String secret, ThingRepository prefs) {
        this.authCallback = new AuthCallback(this);
        this.context = context;
        this.username = username;
        this.secret = secret;
        this.prefs = prefs;
    }

    /**
     * Executes the first step in the AWS cognito authentication process which initialises the
     * user and starts a session in the background.
     */
    private void authenticate() {
        final CognitoUserPool pool = new CognitoUserPool(
                this.context,
                unscramble(""),
                TextCodec.decode(""),
                unscramble(""),
                Regions.US_EAST_1);

        this.user = pool.getUser(this.username);
        this.user.getSessionInBackground(this.authCallback);
    }

    /**
     * Decodes a string scrambled with two alternating XOR keys, working from the end.
     */
    public static String unscramble(Object obj) {
        String str = (String)obj;
        int ln = str.length();
        char[] c;
        c = new char[ln];
        while (--ln >= 0) {
            c[ln] = (char) (str.charAt(ln) ^ 0xd);
            if(--ln<0) break;
            c[ln] = (char) (str.charAt(ln) ^ 0x42);
        }

        return new String(c);
    }

    private void waitForAuth() {
        final long maxTime = 500L;
        final int maxTries = 20;
        int currentTries = 0;

        while (this.authInProgress.get() && currentTries < maxTries) {
            try {
                Thread.sleep(maxTime);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            currentTries++;
        }
    }

    /**
     * Starts authorisation to obtain a token. Should authorisation already be in progress the
     * method will wait until that has returned.
     *
     * @return Returns the authentication token that will be used in the header of all subsequent
     * API calls
     */
    public String fetchToken() {
        boolean authenticate = this.authInProgress.compareAndSet(false, true);
        if (authenticate) {
            authenticate();
        }
        waitForAuth();
        return this.token;
    }

    public String getToken() {
        synchronized(this) {
            if(this.token == null) {
                this.token = this.prefs.getToken(this.context);
            }
        }

        if(this.token != null && !this.authInProgress.get()) {
            return this.token;
        }
        return fetchToken();
    }
}
