/*
 * Fetches a JSON feed over HTTP with Volley, pulls an image URL and a caption out of each top
 * post, and shows them in a two-column grid. onCreate builds and starts a request queue with a
 * disk cache in the app cache directory, shows the progress bar and sends one GET. The success
 * listener passes the parsed JSON through loadPosts to parsePosts, which fills the two parallel
 * lists and then calls showPosts to attach the adapter. A network error or a JSON error hides the
 * bar and shows the not-available text instead.
 */
package com.dortetix.drinkinggame.activities;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dortetix.drinkinggame.R;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import app.ViewIds;

import app.adapter.PictureAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class InstagramActivity extends AppCompatActivity {
    /**
     * Parallel to captions: entry i of each list comes from the same post, and both are appended
     * in the same loop pass, so their sizes stay equal.
     */
    public final ArrayList<String> imageUrls = new ArrayList<>();
    public final ArrayList<String> captions = new ArrayList<>();
    /**
     * Maps a boxed view id to the view found for it; it is created on the first lookup.
     */
    public HashMap viewCache;
    /** Started in onCreate and stopped in onDestroy, so its dispatcher threads end with the screen. */
    public RequestQueue queue;

    /**
     * Forwards to parsePosts; the response listener calls it with the outer activity, because
     * inside the anonymous class this is the listener.
     */
    public static final void loadPosts(InstagramActivity activity, JSONObject res) {
        activity.parsePosts(res);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_ig);
        BasicNetwork network = new BasicNetwork(new HurlStack());
        File cacheDir = new File(getCacheDir(), "volley");
        queue = new RequestQueue(new DiskBasedCache(cacheDir), network);
        // Stop any running dispatchers, then start a fresh cache dispatcher and network dispatchers
        queue.start();
        // A RequestQueue built this way delivers responses on the main thread, so the listener may
        // touch views directly.
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    InstagramActivity.loadPosts(InstagramActivity.this, new JSONObject(response));
                } catch (JSONException e) {
                    // An answer that is not JSON ends like a failed parse.
                    ((TextView) findCachedViewById(ViewIds.textView)).setText(R.string.service_not_available);
                    ((ProgressBar) findCachedViewById(ViewIds.progress_bar)).setVisibility(View.INVISIBLE);
                    e.printStackTrace();
                }
            }
        };
        ProgressBar progressBar = (ProgressBar) findCachedViewById(ViewIds.progress_bar);
        // The bar stays shown until an answer or an error hides it.
        progressBar.setVisibility(View.VISIBLE);
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ((TextView) findCachedViewById(ViewIds.textView)).setText(R.string.service_not_available);
                ((ProgressBar) findCachedViewById(ViewIds.progress_bar)).setVisibility(View.INVISIBLE);
            }
        };
        // The URL comes from the system property drinkinggame.instagram.url when it is set, and
        // from the built-in default otherwise.
        StringRequest req = new StringRequest(Request.Method.GET, System.getProperty("drinkinggame.instagram.url", "https://www.instagram.com/explore/tags/swepgame/?__a=1"), listener, errorListener);
        queue.add(req);
    }

    @Override
    protected void onDestroy() {
        queue.stop();
        super.onDestroy();
    }

    public final void parsePosts(JSONObject res) {
        try {
            // Walks graphql, hashtag, edge_hashtag_to_top_posts and edges; any missing key throws
            // JSONException into the catch below before anything is added to the lists.
            JSONArray edges = res.getJSONObject("graphql").getJSONObject("hashtag").getJSONObject("edge_hashtag_to_top_posts").getJSONArray("edges");
            ProgressBar progressBar = (ProgressBar) this.findCachedViewById(ViewIds.progress_bar);
            // INVISIBLE, not GONE, so the bar keeps its layout space.
            progressBar.setVisibility(View.INVISIBLE);
            int count = edges.length();

            for (int i = 0; i < count; ++i) {
                Object value = edges.getJSONObject(i).getJSONObject("node").get("display_url");

                String url = value.toString();
                // Takes the text of the first caption edge. A post with an empty caption array
                // makes getJSONObject(0) throw, so the whole parse goes to the catch branch:
                // entries from earlier posts stay in the lists and showPosts is not called.
                value = edges.getJSONObject(i).getJSONObject("node").getJSONObject("edge_media_to_caption").getJSONArray("edges").getJSONObject(0).getJSONObject("node").get("text");
                String caption = value.toString();
                this.imageUrls.add(url);
                this.captions.add(caption);
            }

            // With zero edges this still runs and attaches an adapter over empty lists.
            this.showPosts();
        } catch (JSONException ex) {
            TextView textView = (TextView) this.findCachedViewById(ViewIds.textView);
            textView.setText(getResources().getString(R.string.service_not_available));
            ProgressBar progressBar = (ProgressBar) this.findCachedViewById(ViewIds.progress_bar);
            progressBar.setVisibility(View.INVISIBLE);
            ex.printStackTrace();
        }

    }

    public final void showPosts() {
        RecyclerView recyclerView = (RecyclerView) this.findCachedViewById(ViewIds.rv_pic_list);

        // Two columns: five posts fill rows of 2, 2 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView = (RecyclerView) this.findCachedViewById(ViewIds.rv_pic_list);
        recyclerView.setAdapter(new PictureAdapter(this.imageUrls, this.captions, this));
    }

    /**
     * Checks the map before calling findViewById and stores the result. A null result is stored
     * too, but get then returns null again, so that lookup repeats on the next call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
