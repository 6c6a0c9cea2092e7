/*
 * Byte acknowledgement results for a purchase dialog and five consecutive int event codes, 1024 to
 * 1028, for purchase outcomes.
 */
package com.dorvovio.mercenaryheroes.network;

public interface GpTouchConstants {
   //(0:취소,1:성공,-1:OpenError)
   byte GPTOUCH_IAP_ACK_CANCLE = 0;
   byte GPTOUCH_IAP_ACK_OK = 1;
   byte GPTOUCH_IAP_ACK_ERROR = -1;
   
   //결제 이벤트 코드
   int GPTOUCH_IAP_PURCHASE_EVENT = 1024;
   int GPTOUCH_IAP_ERROR_EVENT = 1025;
   int GPTOUCH_IAP_PURCHASE_CANCEL_EVENT = 1026;
   int GPTOUCH_IAP_DLG_ERROR_EVENT = 1027;
   int GPTOUCH_IAP_TIMEOUT_EVENT = 1028;

}
