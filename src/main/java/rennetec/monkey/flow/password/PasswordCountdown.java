/*
 * Counts the player in to password entry on its own thread, started by PasswordLevel.onBeat. It
 * disables beat input and pads, shows two persistent banners half a second apart, optionally waits
 * for a beat aligned to the song pattern, shows 4, 3, 2, 1 four beats apart, then flashes the
 * screen and calls owner.unlock. Sleeping blocks only this thread.
 */
package rennetec.monkey.flow.password;

import rennetec.monkey.flow.effects.Label;
import rennetec.monkey.flow.effects.ScreenFlash;
import rennetec.scene.SpriteManager;

class PasswordCountdown implements Runnable {
    PasswordCountdown(PasswordLevel owner) {
        this.owner = owner;
    }

    final PasswordLevel owner;

    @Override
    public void run() {
        try {
            owner.conductor.getBeatInput().active = false;
            owner.conductor.getBeatInput().autoMode = false;
            owner.sprites.setPadsEnabled(false);

            Thread.sleep(500);
            owner.sniffedBanner2 = new Label("PASSWORD SNIFFED", 2 * 1000);
            owner.sniffedBanner2.textColor = 0xff00ff00;
            owner.sniffedBanner2.shadowColor = 0xff000000;
            owner.sniffedBanner2.mode = 1;
            owner.sniffedBanner2.setPersistent(true);
            SpriteManager.instance.add(owner.sniffedBanner2);

            Thread.sleep(500);
            owner.sniffedBanner = new Label("GET READY TO ENTER PASS", 2 * 1000);
            owner.sniffedBanner.textColor = 0xff00ff00;
            owner.sniffedBanner.shadowColor = 0xff000000;
            // The second banner sits one text size below the first and is shrunk to 60%.
            owner.sniffedBanner.y += owner.sniffedBanner2.textSize;
            owner.sniffedBanner.textSize *= 0.6f;
            owner.sniffedBanner.mode = 1;
            owner.sniffedBanner.setPersistent(true);
            SpriteManager.instance.add(owner.sniffedBanner);

            // wait for the next phrase boundary before counting in
            if (owner.showBanner) {
                int chunk = owner.pattern.getCurrentSegment().bars * 4;
                int b = (chunk * 4);
                // j is 16 beats before the end of the current block of b beats. Example: bars 2
                // gives chunk 8 and b 32; at beat 40, j is 32 - 16 + 32 = 48; at beat 50, 48 has
                // passed, so j becomes 80.
                int j = (chunk * 4) - 16 + owner.conductor.getTiming().getBeatCount() / b * b;
                if (j <= owner.conductor.getTiming().getBeatCount()) j += b;
                // Clamped at zero because Thread.sleep throws on a negative time when the beat is
                // already past.
                Thread.sleep(Math.max(0, owner.conductor.getTiming().getBeatTime(j) - System.currentTimeMillis()));
            }

            // Each number stays for four beats; at a 500 ms beat interval that is 2000 ms.
            int beatTime = (int)(4 * owner.conductor.getTiming().getBeatIntervalMs());
            Label f = new Label("4", 1000);
            f.textColor = 0xff00ff00;
            f.shadowColor = 0xff000000;
            f.y += f.textSize * 2;
            SpriteManager.instance.add(f);
            Thread.sleep(beatTime);

            f = new Label("3", 1000);
            f.textColor = 0xff00ff00;
            f.shadowColor = 0xff000000;
            f.y += f.textSize * 2;
            SpriteManager.instance.add(f);
            Thread.sleep(beatTime);

            f = new Label("2", 1000);
            f.textColor = 0xff00ff00;
            f.shadowColor = 0xff000000;
            f.y += f.textSize * 2;
            SpriteManager.instance.add(f);
            Thread.sleep(beatTime);

            f = new Label("1", 1000);
            f.textColor = 0xff00ff00;
            f.shadowColor = 0xff000000;
            f.y += f.textSize * 2;
            SpriteManager.instance.add(f);
            Thread.sleep(beatTime);

            SpriteManager.instance.add(new ScreenFlash(0xff00ff00));
            owner.unlock();
        }
        catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
