package com.yr.zjdq.widget.pop;

/* synthetic */ class RequestWindow$1 {
}
