package com.telbenex.launcher.theme.livewallpaper.renderer;

class CrossFadeStarter implements Callback {
    final CrossFadeNode owner;

    CrossFadeStarter(CrossFadeNode owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete() {
        // Start the back sprite's transform and make it the front one
        owner.getBackSprite().startTransform(CrossFadeNode.DURATION_LONG);
        // The back sprite must be read before next(), which makes it the front.
        owner.pair.next();
    }
}
