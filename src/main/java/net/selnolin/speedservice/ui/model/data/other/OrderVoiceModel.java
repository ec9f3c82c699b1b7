/*
 * Declares an empty model that adds nothing to BaseModel.
 */
package net.selnolin.speedservice.ui.model.data.other;

import net.selnolin.speedservice.base.BaseModel;

public class OrderVoiceModel extends BaseModel {

}
