package com.mitavel.mdabali;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** Starts the stand-in server once per JVM and waits for the app's network callbacks. */
public final class StandIn {

    private StandIn() {
    }

    /** The shared stand-in server with its data set put back to the start. */
    public static StandInServer server() {
        try {
            StandInServer server = StandInServer.shared(BuildConfig.myToken);
            server.data().reset();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs the main looper until the condition holds; callbacks of Retrofit beta1 arrive there. */
    public static void idleUntil(BooleanSupplier done) {
        long deadline = System.nanoTime() + 20_000_000_000L;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.nanoTime() > deadline) {
                throw new AssertionError("the app did not get its answer in 20 s");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
