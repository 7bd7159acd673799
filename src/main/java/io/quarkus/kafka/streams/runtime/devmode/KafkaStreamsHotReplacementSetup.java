/*
 * Hooks a dev-mode callback into HotReplacementInterceptor that asks the hot replacement context
 * to scan for changes on a background thread. A double-checked test of the volatile nextUpdate,
 * guarded by a lock, lets at most one scan be scheduled per two-second window.
 */
package io.quarkus.kafka.streams.runtime.devmode;

import io.quarkus.dev.spi.HotReplacementContext;
import io.quarkus.dev.spi.HotReplacementSetup;
import io.quarkus.kafka.streams.runtime.HotReplacementInterceptor;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class KafkaStreamsHotReplacementSetup implements HotReplacementSetup {

    private static final long TWO_SECONDS = 2000;
    private HotReplacementContext context;
    private volatile long nextUpdate;
    private final Executor executor = Executors.newSingleThreadExecutor();

    @Override
    public void setupHotDeployment(final HotReplacementContext context) {
        // Stored before the callback is registered, because the callback reads it.
        this.context = context;
        HotReplacementInterceptor.onMessage(new OnMessage());
    }

    private class OnMessage implements Runnable {

        @Override
        public void run() {
            if (nextUpdate < System.currentTimeMillis()) {
                synchronized (this) {
                    // Checked again under the lock, so that when several threads pass the first
                    // test, only one schedules a scan.
                    if (nextUpdate < System.currentTimeMillis()) {
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    context.doScan(true);
                                } catch (RuntimeException e) {
                                    throw e;
                                } catch (Exception e) {
                                    // Thrown on the executor thread, so a failed scan never
                                    // reaches the caller of OnMessage.run.
                                    throw new RuntimeException(e);
                                }
                            }
                        });
                        // The window starts at submission. For a scan scheduled at 10000 ms, the
                        // next one can be scheduled only once the clock passes 12000.
                        nextUpdate = System.currentTimeMillis() + TWO_SECONDS;
                    }
                }
            }
        }
    }

}
