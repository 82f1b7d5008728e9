/*
 * Parses the GetQueueOnline output with the platform DOM parser and fills one group with a record
 * for each Queue element, in document order. The group goes to the QueueOnlineCallback; any
 * parsing error goes to its onFailure instead.
 */
package com.galsaza.service;

import com.galsaza.service.callback.ServiceCallback;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Reads the speaker's GetQueueOnline answer (QueueList: {@code <Queue name source group cover/>} per
 * channel) into one group of channel records for a QueueOnlineCallback: name b, source c, group s,
 * cover e and q, number u (from 1).
 */
final class QueueOnlineListCallback implements ServiceCallback {
    final QueueOnlineCallback callback;

    QueueOnlineListCallback(QueueOnlineCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Map result) {
        // The group is made before parsing, so a QueueList with no Queue elements still yields an
        // empty group.
        org.teleal.cling.support.c.a.a.d.e group = new org.teleal.cling.support.c.a.a.d.e();
        try {
            // A missing QueueList becomes the text "null" through String.valueOf; that is not
            // well-formed XML, so the parse throws and the answer ends in onFailure.
            Object xml = result == null ? null : result.get("QueueList");
            NodeList queues = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(String.valueOf(xml).getBytes("UTF-8"))).getElementsByTagName("Queue");
            for (int i = 0; i < queues.getLength(); i++) {
                Element queue = (Element) queues.item(i);
                org.teleal.cling.support.c.a.a.d.b channel = new org.teleal.cling.support.c.a.a.d.b();
                channel.b = queue.getAttribute("name");
                channel.c = queue.getAttribute("source");
                channel.s = queue.getAttribute("group");
                channel.e = queue.getAttribute("cover");
                // The cover is stored in both e and q; getAttribute returns an empty string for an
                // attribute that is absent.
                channel.q = channel.e;
                // Numbering starts at 1, so the third Queue element gets u = 3.
                channel.u = i + 1;
                group.c.add(channel);
            }
        } catch (Exception e) {
            // The failure goes through this class's own onFailure, so for that answer the callback
            // hears onFailure and never onSuccess.
            onFailure(e);
            return;
        }
        // With a null callback the answer is still parsed, but nothing is reported.
        if (callback != null) {
            callback.onSuccess(group);
        }
    }

    @Override
    public void onFailure(Throwable error) {
        if (callback != null) {
            callback.onFailure();
        }
    }
}
