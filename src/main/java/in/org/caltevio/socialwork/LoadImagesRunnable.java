/*
 * Loads images for a list of glossary terms. Each term not yet flagged gets its images from
 * getImages and is then flagged, so later runs skip it.
 */
package in.org.caltevio.socialwork;

import java.util.List;

final class LoadImagesRunnable implements Runnable {

    final List<Glossary> terms;

    @Override
    public void run() {
        for (int i = 0; i < terms.size(); i++) {
            final Glossary m_ooGls = terms.get(i);
            if (!m_ooGls._IsAllImageLoaded_FromDb) {
                m_ooGls.img_s = m_ooGls.getImages(MainActivity.context, m_ooGls._Id);
                m_ooGls._IsAllImageLoaded_FromDb = true;
            }
        }
    }

    LoadImagesRunnable(final List<Glossary> terms) {
        this.terms = terms;
    }

}
