package com.drabenex.pictionary.data.network.interceptors;

import android.content.Context;

import com.drabenex.pictionary.data.network.EterAgent;

import java.io.IOException;

import okhttp3.ab;
import okhttp3.ad;
import okhttp3.u;

public class EterAgentInterceptor implements u {

    private final Context context;

    public EterAgentInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public ad intercept(u.a_2 chain) throws IOException {
        // Rebuilt for every request, so connection state and locale are current each time, at the
        // cost of a package lookup per request.
        String eterAgent = new EterAgent.EterAgentBuilder(context)
                .populate()
                .toString();

        ab.a_2 requestBuilder = chain.a().f();
        requestBuilder.b("Eter-Agent", eterAgent);

        ab request = requestBuilder.b();

        return chain.a(request);
    }

}
