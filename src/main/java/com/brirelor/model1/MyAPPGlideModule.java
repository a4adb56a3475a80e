/*
 * Empty app-wide Glide module; the annotation lets Glide's processor generate its API.
 */
package com.brirelor.model1;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MyAPPGlideModule extends AppGlideModule {

}
