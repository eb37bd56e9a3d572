package com.yr.zjdq.advertisement;

/* package */ /* synthetic */ class AZJVideoPasteAdvertisementView$1 {
}
