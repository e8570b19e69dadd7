package in.org.caltevio.socialwork;

class AddLoadingItemRunnable implements Runnable {
    final adbitm adapter;

    AddLoadingItemRunnable(adbitm adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.itemList.add(null);
        adapter.notifyItemInserted(adapter.itemList.size() - 1);
    }
}
