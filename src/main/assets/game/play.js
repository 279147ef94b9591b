// Shared by the game pages: rnd() is Math.random, or, when the page's address carries ?seed=N, a repeatable
// sequence from that seed (Park-Miller); $(id) finds an element.
var seed=+(location.search.match(/seed=(\d+)/)||[])[1];
function rnd(){if(!seed)return Math.random();seed=seed*16807%2147483647;return (seed-1)/2147483646}
function $(i){return document.getElementById(i)}
