package com.moengage.core.storage.db.schema;

/**
 * Campaign 表格
  */
interface CampaignContract extends TableContract{
}
