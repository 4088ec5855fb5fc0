/*
 * Runnable that calls drawFrame on the wallpaper engine, passing the engine itself; any Throwable
 * is caught and printed so it does not escape run.
 */
package com.belvalor.neaonclock;

class WallpaperRunnable implements Runnable {
    final MyWallpaperService.ClockEngine engine;

    WallpaperRunnable(MyWallpaperService.ClockEngine engine) {
        this.engine = engine;
    }

    @Override
    public void run() {
        try {
            this.engine.drawFrame(engine);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
