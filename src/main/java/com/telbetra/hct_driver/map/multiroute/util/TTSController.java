/*
 * Single app-wide speech helper built on Android's TextToSpeech. init creates the engine once, and
 * the engine later reports to onInit. Until onInit succeeds, playText keeps only the latest text
 * in pendingText, and that text is spoken when the engine is ready. If init is never called, or
 * initialisation fails, ready stays false and nothing is spoken.
 */
package com.telbetra.hct_driver.map.multiroute.util;

import android.content.Context;
import android.os.Build;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Voice output over Android's TextToSpeech. Text given before the engine is ready is spoken once
 * it is.
 */
public class TTSController implements TextToSpeech.OnInitListener {
    /**
     * Created on the first getInstance call and reused afterwards; later context arguments are
     * ignored.
     */
    private static TTSController instance;

    private final Context context;
    private TextToSpeech tts;
    private boolean ready;
    /**
     * Only the newest text waiting for the engine; if "A" then "B" arrive before ready, only "B"
     * is spoken.
     */
    private String pendingText;
    private String lastText;

    private TTSController(Context context) {
        // Keeps the application context so the singleton does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized TTSController getInstance(Context context) {
        if (instance == null) {
            instance = new TTSController(context);
        }
        return instance;
    }

    public void init() {
        // Later calls do nothing once an engine exists.
        if (tts == null) {
            tts = new TextToSpeech(context, this);
        }
    }

    @Override
    public void onInit(int status) {
        // On failure, ready stays false and any pending text stays queued without being spoken.
        if (status != TextToSpeech.SUCCESS) {
            return;
        }
        tts.setLanguage(Locale.CHINA);
        ready = true;
        if (pendingText != null) {
            speak(pendingText);
            pendingText = null;
        }
    }

    /** Speaks the text, replacing what is being spoken. */
    public void playText(String text) {
        lastText = text;
        if (ready) {
            speak(text);
        } else {
            pendingText = text;
        }
    }

    /** The text last given to playText, or null. */
    public String getLastText() {
        return lastText;
    }

    @SuppressWarnings("deprecation")
    private void speak(String text) {
        if (Build.VERSION.SDK_INT >= 21) {
            // QUEUE_FLUSH cuts off any speech still playing; "route" is the utterance id the newer
            // call requires.
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "route");
        } else {
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }
    }
}
