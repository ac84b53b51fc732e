// Stand-in for GraphRequestAsyncTask of the Facebook SDK (facebook-core, served; this class alone is replaced): the task
// that sends the SDK's Graph API requests to Facebook's host (graph.facebook.com, not here) and runs their callbacks.
// It answers them as the Graph API does for the accounts that the login's stand-in (FacebookActivity) signs in: a GET of
// "me" gives the token's profile, its id and, when the fields ask for it, its e-mail (the token's user id); any other
// request gets the error an unreachable host gives.
package com.facebook;

import android.os.AsyncTask;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequestAsyncTask extends AsyncTask<Void, Void, List<GraphResponse>> {

    private final GraphRequestBatch requests;

    public GraphRequestAsyncTask(GraphRequestBatch requests) {
        this(null, requests);
    }

    /** The connection, one the caller opened to Facebook's host, is not used. */
    public GraphRequestAsyncTask(HttpURLConnection connection, GraphRequestBatch requests) {
        this.requests = requests;
    }

    @Override
    protected List<GraphResponse> doInBackground(Void... params) {
        List<GraphResponse> responses = new ArrayList<>();
        for (GraphRequest request : requests) {
            responses.add(answer(request));
        }
        return responses;
    }

    private static GraphResponse answer(GraphRequest request) {
        AccessToken token = request.getAccessToken();
        if (token != null && "me".equals(request.getGraphPath()) && request.getHttpMethod() == HttpMethod.GET) {
            String fields = request.getParameters().getString("fields", "");
            try {
                JSONObject me = new JSONObject().put("id", token.getUserId());
                if (Arrays.asList(fields.replace(" ", "").split(",")).contains("email")) {
                    me.put("email", token.getUserId());
                }
                return new GraphResponse(request, null, me.toString(), me);
            } catch (JSONException e) {
                return new GraphResponse(request, null, new FacebookRequestError(null, e));
            }
        }
        return new GraphResponse(request, null, new FacebookRequestError(null, new FacebookException("no Graph API host here")));
    }

    @Override
    protected void onPostExecute(List<GraphResponse> responses) {
        for (int i = 0; i < responses.size(); i++) {
            GraphRequest.Callback callback = requests.get(i).getCallback();
            if (callback != null) {
                callback.onCompleted(responses.get(i));
            }
        }
        for (GraphRequestBatch.Callback callback : requests.getCallbacks()) {
            callback.onBatchCompleted(requests);
        }
    }
}
