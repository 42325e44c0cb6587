/*
 * Glide module that sizes the in-memory resource cache to two screens and turns off manifest
 * module lookup.
 */
package com.bravalia.qualetec.dailyshare.network;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.AppGlideModule;

public class CalenderAppGlideModule extends AppGlideModule {
   @Override
   public void applyOptions(Context context, GlideBuilder builder) {
      MemorySizeCalculator.Builder calculatorBuilder = new MemorySizeCalculator.Builder(context);
      // Two screens of ARGB pixels, for example 1080×1920×4 bytes ≈ 8.3 MB each and about 16.6 MB
      // in all, kept within the calculator's own memory cap.
      calculatorBuilder.setMemoryCacheScreens(2.0F);
      MemorySizeCalculator calculator = calculatorBuilder.build();
      builder.setMemoryCache(new LruResourceCache(calculator.getMemoryCacheSize()));
   }

   @Override
   public boolean isManifestParsingEnabled() {
      return false;
   }
}
