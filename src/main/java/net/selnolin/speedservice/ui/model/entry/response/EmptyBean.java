/*
 * Stands for a response with no payload fields; toString only names the type.
 */
package net.selnolin.speedservice.ui.model.entry.response;

public class EmptyBean {


    @Override
    public String toString() {
        return "EmptyBean{}";
    }
}
