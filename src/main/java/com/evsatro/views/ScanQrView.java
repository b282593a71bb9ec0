/*
 * Inflates the scanner layout into itself and controls delivery of decoded codes. onScanResult
 * reaches the listener only when three conditions hold: startScan has been called since the last
 * stopScan, the owner from init is at least STARTED, and a listener is set. init must be called
 * before any code can be delivered, because owner stays null until then; ON_DESTROY stops scanning
 * and clears the owner.
 */
package com.evsatro.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.example.runfastpeisong.databinding.ViewScanQrBinding;

/**
 * QR scanner: the camera preview with the viewfinder over it. The camera runs while the owner
 * given to init is started; between startScan and stopScan every decoded code is reported to the
 * OnScanResultListener on the main thread. This host has no camera: a decoded code arrives
 * through onScanResult, called by whatever stands in for the camera (the launcher, a test).
 */
public class ScanQrView extends FrameLayout {

    /**
     * Moves results that arrive on other threads onto the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private LifecycleOwner owner;
    private boolean scanning;
    private OnScanResultListener onScanResultListener;

    public interface OnScanResultListener {
        void onScanResult(String result);
    }

    public ScanQrView(Context context) {
        this(context, null);
    }

    public ScanQrView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The preview with the viewfinder over it
        ViewScanQrBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Ties the camera to the owner's lifecycle: it runs while the owner is started and is
     * released when the owner is destroyed.
     */
    public void init(LifecycleOwner owner) {
        this.owner = owner;
        // An anonymous class is used instead of a lambda so that removeObserver(this) can name
        // this observer; each call to init adds a new observer.
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    stopScan();
                    source.getLifecycle().removeObserver(this);
                    // With owner null, onScanResult rejects every code until init is called again.
                    ScanQrView.this.owner = null;
                }
            }
        });
    }

    public void setOnScanResult(OnScanResultListener listener) {
        this.onScanResultListener = listener;
    }

    /** Starts decoding the preview frames. */
    public void startScan() {
        // This only sets a flag, which onScanResult reads.
        scanning = true;
    }

    /** Stops decoding; the preview keeps running. */
    public void stopScan() {
        scanning = false;
    }

    public void enableTorch(boolean enable) {
        // No flash on this host: the torch state has nothing to switch.
    }

    /**
     * A code decoded from the preview. It reaches the listener only while scanning and while the
     * camera runs; returns whether it was delivered.
     */
    public boolean onScanResult(String result) {
        // For example, a code that arrives while the owner is only CREATED (stopped) returns false
        // even when scanning is true.
        if (!scanning || owner == null
                || !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)
                || onScanResultListener == null) {
            return false;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            onScanResultListener.onScanResult(result);
        } else {
            // The checks above ran on the calling thread, so scanning may have stopped by the time
            // this runs, and only the listener is checked again. true means the code was posted,
            // not that it was delivered.
            mainHandler.post(() -> {
                // If setOnScanResult(null) is called between the post and the run, the code is
                // dropped.
                if (onScanResultListener != null) {
                    onScanResultListener.onScanResult(result);
                }
            });
        }
        return true;
    }
}
