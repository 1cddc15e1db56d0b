package com.garridor.memojistickerscollection;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;

public class StickerApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Buffer memory needs no native library, so images show on any host.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build());
    }
}
