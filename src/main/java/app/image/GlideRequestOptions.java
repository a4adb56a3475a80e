package app.image;

import com.bumptech.glide.request.RequestOptions;

/**
 * The RequestOptions type that GlideRequests stores; it keeps Glide's own behaviour.
 */
public class GlideRequestOptions extends RequestOptions {
}
