package rennetec.monkey.flow.screens2;

import rennetec.monkey.flow.GameActivity;

/**
 * Waits up to three seconds for the home screen and hands it the pending text.
 */
class PendingTextDelivery implements Runnable {

    final FlowParser parser;

    PendingTextDelivery(FlowParser flowparser) {
        parser = flowparser;
    }

    @Override
    public void run() {
        // Polls every 10 ms until the home screen exists, for at most 3000 ms. On timeout,
        // pendingMessage stays set. Interrupts are ignored.
        long start = System.currentTimeMillis();
        do {
            if (System.currentTimeMillis() - start >= 3000)
                break;
            try {
                Thread.sleep(10L);
            } catch (InterruptedException ex) {
            }
            HomeScreen hs = GameActivity.instance.getGame().sceneController.rootPanel;
            if (hs != null) {
                hs.showInfoPage(GameActivity.instance.getGame().sceneController.pendingMessage);
                GameActivity.instance.getGame().sceneController.pendingMessage = null;
                break;
            }
        } while (true);
    }
}
